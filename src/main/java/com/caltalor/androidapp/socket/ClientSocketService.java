/*
 * A service whose lifecycle callbacks keep the static running flag current: creation and each
 * start command set it true and call init, while unbind and destroy set it false. Bound clients
 * get a LocalBinder that declares no methods.
 */
package com.caltalor.androidapp.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class ClientSocketService extends Service {


    public Context context;

    /**
     * Static, so other code can check it without a reference to the service. It holds whatever the
     * last of the four callbacks below wrote.
     */
    public static boolean running = false;

    // 服务绑定通信
    public class LocalBinder extends Binder {
    }

    public LocalBinder binder = new LocalBinder();

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;


        running = true;
        // init runs here and again on every start command, so it can run more than once for one
        // instance.
        init();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running = true;
        init();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        running = false;

        return super.onUnbind(intent);
    }


    @Override
    public void onDestroy() {
        running = false;

        super.onDestroy();
    }

    public final void init() {
    }

}
