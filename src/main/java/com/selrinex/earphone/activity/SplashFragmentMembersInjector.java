package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.CommandSender;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets SplashFragment.bluetoothService from the provider, calling get() once per injection.
 */
public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment>{
  private final Provider<CommandSender> providerProvider;

  public SplashFragmentMembersInjector(Provider<CommandSender> providerProvider) {  
    // The assert is checked only when assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<CommandSender> providerProvider) {    
    return new SplashFragmentMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {  
    // A null instance is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bluetoothService = providerProvider.get();
  }

}
