/*
 * Picks the binding class for an inflated layout by its layout id. Each known layout's binding is
 * built by that binding's static bind method on the given view and component. The exception is
 * activity_u1_tutorial, whose root tag is checked here before TutorialBindingVariantA is
 * constructed directly on the view. A layout id that matches no case gets no binding.
 */
package android.databinding;

import android.view.View;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.databinding.ActivityMainBinding;
import com.selrinex.earphone.databinding.AppBarMainBinding;
import com.selrinex.earphone.databinding.ContentMainBinding;
import com.selrinex.earphone.databinding.FragmentTutorialBinding;
import com.selrinex.earphone.databinding.LayoutChooseEarphoneBinding;
import com.selrinex.earphone.databinding.SplashFragmentBinding;
import com.selrinex.earphone.databinding.TutorialBindingVariantA;

/**
 * Maps each layout that the app inflates or includes through DataBindingUtil to its binding class,
 * by the root's tag; the data-binding compiler would generate this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case is a generated layout id, and their order carries no meaning; an id that
        // matches none returns null, so the caller gets no binding rather than an exception.
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, component);
            case R.layout.fragment_app_bar:
                return AppBarMainBinding.bind(view, component);
            case R.layout.content_main:
                return ContentMainBinding.bind(view, component);
            case R.layout.splash_fragment:
                return SplashFragmentBinding.bind(view, component);
            case R.layout.layout_choose_earphone:
                return LayoutChooseEarphoneBinding.bind(view, component);
            case R.layout.fragment_tutorial:
                return FragmentTutorialBinding.bind(view, component);
            case R.layout.activity_u1_tutorial:
                // The root must carry the tag layout/activity_u1_tutorial_0. A root with another
                // tag, or with a null tag (equals then returns false), throws
                // IllegalArgumentException naming the tag it received, before any binding is
                // built.
                if (!"layout/activity_u1_tutorial_0".equals(view.getTag())) {
                    throw new IllegalArgumentException("The tag for activity_u1_tutorial is invalid. Received: " + view.getTag());
                }
                return new TutorialBindingVariantA(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
