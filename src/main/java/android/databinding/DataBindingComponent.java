package android.databinding;

/**
 * The component that the data-binding compiler would generate for the app; it has no adapters.
 */
public interface DataBindingComponent {
}
