/*
 * Runs the Bluetooth connection as an Android service. onCreate reads the logo config, registers a
 * BluetoothStateChangeReceiver, wires up a BluetoothConnector and then tries to connect to a
 * supported device that is already connected. Connect and disconnect requests arrive as start
 * intents with action com.selrinex.ACTION_DEVICE_CHANGED, an "action" DeviceCommand extra and a
 * "device" extra. onStartCommand routes them through small Rx filters to onConnectCommand or
 * onDisconnectCommand. Connector responses of type 1 and 3 refresh a single status notification,
 * and bound clients reach the connector through ServiceBinder, which forwards packets and hands
 * events to one registered callback.
 */
package com.selrinex.bluetooth.service;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.c.b.a_2;
import com.selrinex.bluetooth.connection.BluetoothConnector;
import com.selrinex.bluetooth.connection.ConnectionState;
import com.selrinex.bluetooth.connection.Packet;
import com.selrinex.bluetooth.connection.ServiceAidl;
import com.selrinex.bluetooth.connection.ServiceCallback;
import com.selrinex.bluetooth.listener.ConnectionListener;
import com.selrinex.bluetooth.event.BluetoothEvent;
import com.selrinex.bluetooth.receiver.BluetoothStateChangeReceiver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import rx.Observable;

public class GConnectService extends Service implements ConnectionListener {
  /**
   * A single instance is refreshed by onConnectedState and getState, and getState returns it to
   * clients.
   */
  private ConnectionState deviceInfo = new ConnectionState();

  /**
   * Created together with the service object, so it already exists when setupBindings hands it to
   * the BluetoothConnector.
   */
  private ServiceBinder binder = new ServiceBinder();
  /**
   * Null until setupBindings runs in onCreate; Android calls onCreate before onStartCommand and
   * onBind, so the command handlers and binder methods can rely on it.
   */
  private BluetoothConnector bluetoothManager;

  private
  NotificationManagerCompat notificationManager;

  private BluetoothStateChangeReceiver stateReceiver;

  /**
   * Stays null when loadConfig cannot read the asset.
   */
  private ServiceConfig config;


  /**
   * The icon is the one config names; without a config (loadConfig failed) the app's own icon.
   */
  @SuppressWarnings("deprecation") private NotificationCompat.Builder createNotificationBuilder() {
    // Priority 0 is PRIORITY_DEFAULT; auto-cancel is off, so tapping the notification does not
    // remove it.
    return new NotificationCompat.Builder(this).setPriority(0).setSmallIcon(config != null ? config.getLogoResId(this) : getApplicationInfo().icon).setContentTitle("U1连接状态").setAutoCancel(false);
  }

  @Override public void onConnected() {

  }

  @Override public void onDisconnected() {

  }

  public enum DeviceCommand {
    /**
     * BDevicesChangedReceiver sends DEVICE_CONNECT and DEVICE_DISCONNECT, and onStartCommand acts
     * only on those two values.
     */
    DEVICE_CONNECT, DEVICE_DISCONNECT, TRY_CONNECT
  }

  public static void start(Context context) {
    // The first start runs onCreate; this intent has no action, so onStartCommand's device-changed
    // filter drops it and no command runs.
    Intent intent = createStartIntent(context);
    context.startService(intent);
  }

  @SuppressWarnings("deprecation") public void showNotification(Notification notification) {
    // Every status notification uses id 10086, so each one replaces the previous one, and
    // onDestroy cancels it with the same id.
    notificationManager.notify(10086, notification);
  }

  @SuppressWarnings("unused") public static Intent createStartIntent(Context context) {
    return new Intent(context, GConnectService.class);
  }

  @Override public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // from() wraps the single start intent, and the null check must come before
    // DeviceChangedFilterFunc, which calls getAction. No scheduler is set, so each subscribe below
    // re-runs this chain synchronously for its own subscriber.
    Observable<Intent> requestShared = Observable.from(new Intent[]{intent}).filter(NonNullIntentFunc.getInstance())
        .filter(DeviceChangedFilterFunc.getInstance());

    // Only an intent whose "action" extra is DEVICE_CONNECT reaches onConnectCommand.
    requestShared.filter(ConnectFilterFunc.create(intent))
        .subscribe(ConnectAction.create(this));

    // A DEVICE_DISCONNECT intent reaches onDisconnectCommand; one extra holds one value, so an
    // intent matches at most one of the two branches.
    requestShared.filter(DisconnectFilterFunc.create(intent))
        .subscribe(DisconnectCommandAction.create(this));

    return super.onStartCommand(intent, flags, startId);
  }

  static Boolean isValidIntent(Intent intent) {
    return intent != null;
  }

  static Boolean isDeviceChangedIntent(Intent intent) {
    // Calling equals on the constant returns false for an intent with no action instead of
    // throwing.
    return "com.selrinex.ACTION_DEVICE_CHANGED".equals(intent.getAction());
  }

  static Boolean isConnectCommand(Intent upstream, Intent intent) {
    // Reads the extra from the intent captured by ConnectFilterFunc; deserializing an enum yields
    // the same constant, so equals still matches after the extra has been parceled.
    return DeviceCommand.DEVICE_CONNECT.equals(upstream.getSerializableExtra("action"));
  }

  void onConnectCommand(Intent intent) {
    // The "device" extra put there by BDevicesChangedReceiver.createServiceIntent.
    BluetoothDevice device = intent.getParcelableExtra("device");
    bluetoothManager.connect(device);
    a_2.d("receive connect command ,connecting");
  }

  static Boolean isDisconnectCommand(Intent upstream, Intent intent) {
    return DeviceCommand.DEVICE_DISCONNECT.equals(upstream.getSerializableExtra("action"));
  }

  void onDisconnectCommand(Intent intent) {
    bluetoothManager.disconnect();
    a_2.d("disconnect device");
  }

  @Override public void onCreate() {
    super.onCreate();
    a_2.d("on GConnectService created");
    // Runs first so the notifications posted later in onCreate can use the configured icon.
    loadConfig();
    notificationManager = NotificationManagerCompat.from(this);


    // The receiver is given this service; it is registered here and unregistered in onDestroy.
    stateReceiver = new BluetoothStateChangeReceiver(this);
    stateReceiver.register(this);
    // Must come before checkBluetoothAndConnect, which reads bluetoothManager.
    setupBindings();
    checkBluetoothAndConnect();
  }

  private void loadConfig() {
    AssetManager manager = getAssets();
    // try-with-resources closes the reader and the stream; the lines are joined without
    // separators, which is harmless for JSON.
    try (InputStream inputStream = manager.open("service_config.json");
         BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
      StringBuilder json = new StringBuilder();
      String line;
      while ((line = reader.readLine()) != null) {
        json.append(line);
      }
      config = new com.google.gson.Gson().fromJson(json.toString(), ServiceConfig.class);
    } catch (IOException e) {
      e.printStackTrace();
      a_2.b("not config");
      // stopSelf only requests a stop; onCreate keeps running with config left null.
      stopSelf();
    }
  }

  private void setupBindings() {
    // The connector receives the binder, and the two subscriptions split its responses by event
    // type.
    bluetoothManager = new BluetoothConnector(binder);
    bluetoothManager.responses().filter(ConnectedStateFunc.getInstance())
        .subscribe(ConnectedStateAction.create(this));

    bluetoothManager.responses().filter(DisconnectedStateFunc.getInstance())
        .subscribe(DisconnectAction.create(this));
  }

  static Boolean isConnectedState(BluetoothEvent value) {
    // Type 1 selects the connected notification; this filter passes no other value.
    return value.type == 1;
  }

  void onConnectedState(BluetoothEvent value) {
    // Stores the connector's current device so getState and the notification agree.
    deviceInfo.setDevice(bluetoothManager.getDevice());
    // setOngoing(true) stops the user from swiping the connected notification away, unlike the
    // other notifications here.
    showNotification(createNotificationBuilder().setOngoing(true)
        .setTicker("连接成功")
        .setContentText("U1已连接")
        .build());
  }

  static Boolean isDisconnectedState(BluetoothEvent value) {
    return value.type == 3;
  }

  void onDisconnectedState(BluetoothEvent value) {
    showNotification(createNotificationBuilder().setOngoing(false)
        .setTicker("断开连接")
        .setContentText("u1 断开连接")
        .build());
  }

  private void checkBluetoothAndConnect() {

    // getDefaultAdapter returns null on hardware without Bluetooth.
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if (adapter == null) {
      showNotification(createNotificationBuilder().setOngoing(false)
          .setTicker("设备没有蓝牙功能")
          .setContentText("设备没有蓝牙功能")
          .build());
      return;
    }
    // Bluetooth must be enabled on the device.
    if (!adapter.isEnabled()) {
      showNotification(createNotificationBuilder().setOngoing(false)
          .setTicker("设备没有开启蓝牙功能")
          .setContentText("设备没有开启蓝牙功能")
          .build());
      return;
    }

    // 蓝牙已经开启
    final int profileType = BluetoothConnector.connectedProfileState(adapter);
    // A profile proxy is requested only when the connector is not yet connected and
    // connectedProfileState returned something other than -1; every other case shows the "connect
    // a device" notification.
    if (!bluetoothManager.isConnected() && profileType != -1) {
      // getProfileProxy answers asynchronously, so the connect or the fallback notification
      // happens later, in onServiceConnected.
      adapter.getProfileProxy(this, new BluetoothProfile.ServiceListener() {
        @Override public void onServiceConnected(int profile, BluetoothProfile proxy) {

          List<BluetoothDevice> devices = proxy.getConnectedDevices();

          BluetoothDevice bluetoothDevice = null;

          // Takes the first connected device that passes isSupportedDevice; later matches are ignored.
          for (BluetoothDevice device : devices) {
            if (BluetoothConnector.isSupportedDevice(device)) {
              bluetoothDevice = device;
              break;
            }
          }
          // Closed before connecting, whether or not a supported device was found.
          adapter.closeProfileProxy(profile, proxy);
          if (bluetoothDevice != null) {
            bluetoothManager.connect(bluetoothDevice);
          } else {
            showNotification(createNotificationBuilder().setOngoing(false)
                .setTicker("设备没有连接")
                .setContentText("请连接设备")
                .build());
          }
        }

        @Override public void onServiceDisconnected(int profile) {

        }
      }, profileType);
    } else {
      showNotification(createNotificationBuilder().setOngoing(false)
          .setTicker("设备没有连接")
          .setContentText("请连接设备")
          .build());
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Mirrors onCreate: disconnects the connector, unregisters the receiver, then cancels the
    // status notification by its shared id.
    bluetoothManager.disconnect();
    stateReceiver.unregister(this);
    notificationManager.cancel(10086);
  }

  /**
   * 真正的提供给客户端（app）使用的binder
   */
  private class ServiceBinder extends ServiceAidl.ServiceStub {

    /**
     * Only one callback is held; each registerCallback replaces it, and while it is null messages are
     * dropped.
     */
    private ServiceCallback callback;

    @Override public void sendPacket(Packet packet) throws RemoteException {
      // Unpacks the AIDL Packet into the connector's sendCommand arguments.
      bluetoothManager.sendCommand(packet.protocolVersion, packet.commandId,
          packet.payload);
    }

    @Override public void registerCallback(ServiceCallback serviceCallback) throws RemoteException {
      // A null argument clears the callback.
      this.callback = serviceCallback;
    }

    @Override public void sendEvent(BluetoothEvent msg) throws RemoteException {
      if (callback != null) {
        a_2.d("send message back [" + msg + "]");
        callback.dispatch(msg);
      }
    }

    @Override public boolean isConnected() {
      // isConnected is read twice, once for a_2.d and once for the return, so the two values can
      // differ if the state changes in between.
      a_2.d("call is connected: " + bluetoothManager.isConnected());
      return bluetoothManager.isConnected();
    }

    @Override public ConnectionState getState() {

      // Refreshed on every call, so the returned state carries the connector's current device.
      deviceInfo.setDevice(bluetoothManager.getDevice());

      a_2.d(
          "device name:" + deviceInfo.getDeviceName() + " address:" + deviceInfo.getAddress());
      return deviceInfo;
    }
  }
}
