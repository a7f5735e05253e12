/*
 * Wires SplashFragment's single dependency, a CommandSender, from a BluetoothModule through a
 * BluetoothClient provider and SplashFragmentMembersInjector. SplashFragment builds one in
 * onViewCreated and calls inject on itself right away; each inject asks the CommandSender provider
 * again.
 */
package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.CommandSender;
import com.selrinex.earphone.di.component.AppComponent;
import com.selrinex.earphone.di.module.BluetoothAdapterFactory;
import com.selrinex.earphone.di.module.BluetoothManagerFactory;
import com.selrinex.earphone.di.module.BluetoothModule;

public final class FragmentComponent implements SplashFragment.FragmentInjector
{
  private javax.inject.Provider<BluetoothClient> bluetoothClientProvider;
  private javax.inject.Provider<CommandSender> commandSenderProvider;

  /**
   * Created in initialize; inject only delegates to it.
   */
  private dagger.MembersInjector<SplashFragment> membersInjector;

  private FragmentComponent(FragmentComponentBuilder builder)
  {
    // Checked only when assertions are enabled.
    assert builder != null;
    this.initialize(builder);
  }

  public static FragmentComponentBuilder builder()
  {
    return new FragmentComponentBuilder();
  }

  private void initialize(FragmentComponentBuilder builder)
  {
    // Order matters: commandSenderProvider takes bluetoothClientProvider, and the injector takes
    // commandSenderProvider.
    this.bluetoothClientProvider = BluetoothAdapterFactory.create(builder.appModule);
    this.commandSenderProvider = BluetoothManagerFactory.create(builder.appModule, bluetoothClientProvider);
    this.membersInjector = SplashFragmentMembersInjector.create(commandSenderProvider);
  }

  @Override
  public void inject(SplashFragment fragment)
  {
    this.membersInjector.injectMembers(fragment);
  }

  public static final class FragmentComponentBuilder
  {
    private BluetoothModule appModule;
    private AppComponent appComponent;

    private FragmentComponentBuilder()
    {
    }

    /**
     * A missing BluetoothModule is replaced by a new one, but build throws IllegalStateException
     * when no AppComponent was set.
     */
    public SplashFragment.FragmentInjector build()
    {
      if(appModule == null)
      {
        this.appModule = new BluetoothModule();
      }
      if(appComponent == null)
      {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponent(this);
    }

    /**
     * Both setters reject null through checkNotNull and return the builder for chaining.
     */
    public FragmentComponentBuilder setAppModule(BluetoothModule appModule)
    {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public FragmentComponentBuilder setAppComponent(AppComponent appComponent)
    {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
