/*
 * Dagger members injector for SplashFragment: each injectMembers call asks the CommandSender
 * provider for an instance and stores it in the fragment's bluetoothService field.
 */
package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.CommandSender;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment>{
  private final Provider<CommandSender> commandSenderProvider;

  public SplashFragmentMembersInjector(Provider<CommandSender> commandSenderProvider) {  
    // The assert is checked only when assertions are enabled; otherwise a null provider is
    // accepted here and fails later in injectMembers.
    assert commandSenderProvider != null;
    this.commandSenderProvider = commandSenderProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<CommandSender> commandSenderProvider) {    
    return new SplashFragmentMembersInjector(commandSenderProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {  
    // A null fragment is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bluetoothService = commandSenderProvider.get();
  }

}
