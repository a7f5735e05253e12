/*
 * Callback pair for connect and disconnect; GConnectService implements it.
 */
package com.selrinex.bluetooth.listener;

public interface ConnectionListener {
	void onConnected();
	void onDisconnected();
}
