/*
 * Startup work for the process mapped to MainInitializer. After storing the application, it
 * configures the shared ImageLoader and initializes AppComponentHolder. It then starts and binds
 * the connection service, so BluetoothClient receives the service interface once the binding
 * completes. The two overrides only defer to ModuleInitializer.
 */
package com.selrinex.earphone.core.app.inject;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.ServiceAidl;
import com.selrinex.bluetooth.service.GConnectService;
import com.selrinex.earphone.core.app.modules.MyApplication;
import com.selrinex.earphone.core.config.ImageOptions;
import com.selrinex.earphone.di.AppComponentHolder;

public class MainInitializer extends ModuleInitializer {

    @Override
    public void attach(MyApplication application) {
        // Must precede initImageLoader, which builds its configuration from the application field
        // set here.
        super.attach(application);
        initImageLoader();
        AppComponentHolder.init(application);
        bindConnectService(application);
    }

    public static void bindConnectService(MyApplication application) {
        // The service is started explicitly before binding, and the bind intent carries
        // DeviceCommand.TRY_CONNECT under the "action" extra.
        GConnectService.start(application);
        Intent intent = new Intent(application, GConnectService.class);
        intent.putExtra("action", GConnectService.DeviceCommand.TRY_CONNECT);
        application.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // asInterface turns the raw IBinder into a ServiceAidl interface, which is handed
                // to the BluetoothClient singleton.
                BluetoothClient.getInstance().setService(ServiceAidl.ServiceStub.asInterface(service));
                com.c.b.a_2.d("connect bluetooth service success");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                com.c.b.a_2.e("lost bluetooth service connect");
                // Cleared so BluetoothClient holds no stale interface; with BIND_AUTO_CREATE, a
                // later reconnect calls onServiceConnected again.
                BluetoothClient.getInstance().setService(null);
            }
        }, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void assertBackgroundThread() {
        super.assertBackgroundThread();
    }

    @Override
    public void logElapsedTime() {
        super.logElapsedTime();
    }


    private void initImageLoader() {
        // Keeps one decoded size per image in memory. The memory cache is a quarter of the VM's
        // maximum heap and the disk cache is 209,715,200 bytes, both from ImageOptions. The
        // downloader uses a 30,000 ms connect timeout and a 20,000 ms read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(ImageOptions.getDiskCacheSize())
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(application, 30 * 1000, 20 * 1000))
                .memoryCacheSize(ImageOptions.getMemoryCacheSize())
                .build();
        ImageLoader.getInstance().init(config);
    }
}
