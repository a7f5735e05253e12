/*
 * Wires the dependencies of EqualizerFragment by hand. The builder fills in default modules,
 * initialize chains one BluetoothClient provider into three module factories plus a Preferences
 * lookup on the AppComponent, and inject hands all four providers' results to the fragment through
 * ActivityMembersInjector. The providers are created once per component, but every injection calls
 * get on each of them again. The builder must receive an AppComponent before build, and inject can
 * only run on a built component.
 */
package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.ConnectionManager;
import com.selrinex.bluetooth.connection.ConnectionMonitor;
import com.selrinex.bluetooth.connection.EqualizerCommand;
import com.selrinex.earphone.di.component.AppComponent;
import com.selrinex.earphone.di.module.BluetoothAdapterFactory;
import com.selrinex.earphone.di.module.BluetoothModule;
import com.selrinex.earphone.prefs.Preferences;

public final class ActivityComponent implements EqualizerFragment.ActivityVisitor
{
  /**
   * Shared by the three module-backed providers below; each of them receives this same provider
   * object.
   */
  private javax.inject.Provider<BluetoothClient> bluetoothClientProvider;
  private javax.inject.Provider<ConnectionManager> connectionManagerProvider;
  private javax.inject.Provider<EqualizerCommand> equalizerCommandProvider;
  private javax.inject.Provider<Preferences> settingsProvider;
  private javax.inject.Provider<ConnectionMonitor> connectionMonitorProvider;

  /**
   * Built last in initialize from the four providers; inject only delegates to it.
   */
  private dagger.MembersInjector<EqualizerFragment> membersInjector;

  private ActivityComponent(ActivityComponentBuilder builder)
  {
    // Checked only when assertions are enabled; with them off, a null builder fails at the first
    // field read in initialize.
    assert builder != null;
    this.initialize(builder);
  }

  public static ActivityComponentBuilder builder()
  {
    return new ActivityComponentBuilder();
  }

  private void initialize(final ActivityComponentBuilder builder)
  {
    // bluetoothClientProvider has to exist first, because the three factories below take it.
    this.bluetoothClientProvider = BluetoothAdapterFactory.create(builder.appModule);
    this.equalizerCommandProvider = ProvideBluetoothFactory.create(builder.activityModule, bluetoothClientProvider);
    this.connectionManagerProvider = ProvideConnectionFactory.create(builder.activityModule, bluetoothClientProvider);
    // Reads Preferences from the AppComponent captured at build time, and asks again on every get()
    // call.
    this.settingsProvider = new dagger.internal.Factory<Preferences>()
    {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Preferences get()
      {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectionMonitorProvider = ProvideDeviceFactory.create(builder.activityModule, bluetoothClientProvider);

    // Argument order must match ActivityMembersInjector.create: command, connection manager,
    // preferences, then monitor.
    this.membersInjector =
      ActivityMembersInjector.create(equalizerCommandProvider, connectionManagerProvider, settingsProvider, connectionMonitorProvider);
  }

  @Override
  public void inject(EqualizerFragment fragment)
  {
    membersInjector.injectMembers(fragment);
  }

  public static final class ActivityComponentBuilder
  {
    private BluetoothModule appModule;
    private EqualizerFragment.HeadsetControllerFactory activityModule;
    private AppComponent appComponent;

    private ActivityComponentBuilder()
    {
    }

    /**
     * A missing module is replaced by a fresh default instance, but a missing AppComponent fails
     * with IllegalStateException because the Preferences provider reads from it.
     */
    public EqualizerFragment.ActivityVisitor build()
    {
      if(appModule == null)
      {
        this.appModule = new BluetoothModule();
      }
      if(activityModule == null)
      {
        this.activityModule = new EqualizerFragment.HeadsetControllerFactory();
      }
      if(appComponent == null)
      {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponent(this);
    }

    public ActivityComponentBuilder setActivityModule(EqualizerFragment.HeadsetControllerFactory activityModule)
    {
      // Each setter rejects null through checkNotNull, so a module can be left unset but never set
      // to null; each returns the builder for chaining.
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityComponentBuilder setAppModule(BluetoothModule appModule)
    {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public ActivityComponentBuilder setAppComponent(AppComponent appComponent)
    {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
