/*
 * Turns ACL connect and disconnect broadcasts for supported devices into start intents for
 * GConnectService. Each intent has the action com.selrinex.ACTION_DEVICE_CHANGED, the
 * DeviceCommand under "action" and the device under "device", which are the action and keys that
 * the service's onStartCommand filters check. Other broadcast actions start nothing.
 */
package com.selrinex.bluetooth.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.c.b.a_2;
import com.selrinex.bluetooth.connection.BluetoothConnector;
import com.selrinex.bluetooth.service.GConnectService;

public class BDevicesChangedReceiver extends BluetoothBroadcastReceiver {

  @Override public IntentFilter getIntentFilter() {
    return null;
  }

  @Override public void onReceive(Context context, Intent intent) {

    final String action = intent.getAction();
    // 发现连接的状态
    a_2.d(action + ":" + intent);

    // The device comes from the EXTRA_DEVICE extra; when it is absent, only the action is passed
    // to a_2.d and no service is started.
    BluetoothDevice device =
        intent.getExtras().getParcelable(BluetoothDevice.EXTRA_DEVICE);
    if (device != null) {
      a_2.d(device.getName() + ":" + device.getAddress());
    }
    // Devices that fail BluetoothConnector.isSupportedDevice are ignored.
    if (device != null && BluetoothConnector.isSupportedDevice(device)) {
      a_2.d("track ours device");
      if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
        context.startService(
            createServiceIntent(context, device, GConnectService.DeviceCommand.DEVICE_CONNECT));
      } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
        context.startService(createServiceIntent(context, device,
            GConnectService.DeviceCommand.DEVICE_DISCONNECT));
      }
    }
  }

  private Intent createServiceIntent(Context context, BluetoothDevice device,
      GConnectService.DeviceCommand action) {
    Intent intent = new Intent(context, GConnectService.class);
    // Must match the action isDeviceChangedIntent compares against, or onStartCommand drops the
    // request before either command filter runs.
    intent.setAction("com.selrinex.ACTION_DEVICE_CHANGED");
    intent.putExtra("action", action);
    intent.putExtra("device", device);
    return intent;
  }
}
