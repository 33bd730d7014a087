/*
 * Bound service that hands out binders by type. Every bind returns the same RemoteBinder, whose
 * getBinder forwards the requested type to BinderProvider. Unbind and destroy only log, in debug
 * builds.
 */
package com.ralrobex.spaceplus.junk.sysclean.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import app.util.DebugFlag;

import provider.BinderProvider;

import accessibility.executor.RemoteBrokerServer;

public class AccessRemoteBrokerService extends Service {
    private final static String tag = AccessRemoteBrokerService.class.getSimpleName();

    /**
     * Created once per service instance and returned from every onBind, so all clients share it.
     */
    private Binder binder = new RemoteBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DebugFlag.isDebug()) {
            Log.i(tag, "onDestroy");
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (DebugFlag.isDebug()) {
            Log.i(tag, "onUnbind");
        }
        return super.onUnbind(intent);
    }

    static class RemoteBinder extends RemoteBrokerServer.RemoteBrokerServerStub {
        @Override
        public IBinder getBinder(int type) throws RemoteException {
            return BinderProvider.getBinder(type);
        }
    }
}
