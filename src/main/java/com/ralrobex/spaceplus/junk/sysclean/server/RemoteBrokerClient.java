/*
 * Process-wide client that binds to AccessRemoteBrokerService and exposes its getBinder call. The
 * constructor binds at once and blocks up to 3 seconds on a latch that onServiceConnected
 * releases. getBinder waits on that latch again while no service is set, then forwards the type.
 * On connect a death recipient is linked to the remote binder. reconnect unlinks it and binds
 * afresh with a new latch. release unbinds and clears the singleton, so the next getInstance
 * builds a new client.
 */
package com.ralrobex.spaceplus.junk.sysclean.server;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.DebugFlag;

import remote.BinderDeathRecipient;
import accessibility.executor.RemoteBrokerServer;

import appcontext.AppContextHolder;

/**
 * 远程服务代理
 */
public class RemoteBrokerClient {
    private final static String tag = "a";
    private static volatile RemoteBrokerClient instance;
    private RemoteBrokerServer service;
    /**
     * Replaced by a fresh one-count latch on every bind. Once it is counted down, later awaits
     * return immediately.
     */
    private CountDownLatch connectedLatch;
    /**
     * Receives this client, and is linked to the remote binder on each connection.
     */
    private IBinder.DeathRecipient deathRecipient = new BinderDeathRecipient(this);
    private ServiceListener listener;//外部传入
    private boolean bound = false;

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
            try {
                // service is set before linkToDeath. If linkToDeath throws, countDown is skipped,
                // so the bind-time wait runs its full 3 seconds even though service is already
                // set.
                service = RemoteBrokerServer.RemoteBrokerServerStub.asInterface(serviceBinder);
                service.asBinder().linkToDeath(deathRecipient, 0);
                connectedLatch.countDown();
                if (DebugFlag.isDebug()) {
                    Log.i(tag, " onServiceConnected " + name.getClassName());
                }
                if (listener != null) {
                    listener.onServiceConnected(name, serviceBinder);
                }

            } catch (Exception e) {
                if (DebugFlag.isDebug()) {
                    e.printStackTrace();
                }
            }
        }

        @Override public void onServiceDisconnected(ComponentName name) {
            if (listener != null) {
                listener.onServiceDisconnected(name);
            }
            // With service cleared and the latch already counted down, getBinder returns null at
            // once until onServiceConnected or reconnect sets it again.
            service = null;
            if (DebugFlag.isDebug()) {
                Log.i(tag, " Disconnected " + name.getClassName());
            }
        }
    };

    private final Context context;

    private RemoteBrokerClient() {
        context = AppContextHolder.getContext();
        bindRemoteService();
    }

    private void bindRemoteService() {
        try {
            connectedLatch = new CountDownLatch(1);
            Intent intent = new Intent(context, AccessRemoteBrokerService.class);
            // bound records only that the bind request was accepted, not that the connection
            // arrived. The timed await returns without error on timeout, leaving service null.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            connectedLatch.await(3, TimeUnit.SECONDS);
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                e.printStackTrace();
            }
        }
    }

    private void unbindRemoteService() {
        try {
            // Guarded by bound so that no unbind is sent for a bind that was refused or already
            // undone.
            if (bound) {
                if (connection != null) {
                    context.unbindService(connection);
                    bound = false;
                }
                if (DebugFlag.isDebug()) {
                    Log.i(tag, " disconnectRemoteBrokerService ");
                }
            }
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Double-checked locking on the volatile field. The first caller runs the bind, and up to 3
     * seconds of waiting, while holding the class lock.
     */
    public static RemoteBrokerClient getInstance() {
        if (instance == null) {
            synchronized (RemoteBrokerClient.class) {
                if (instance == null) {
                    instance = new RemoteBrokerClient();
                }
            }
        }
        return instance;
    }

    public void setListener(ServiceListener listener) {
        this.listener = listener;
    }

    /**
     * 重连
     */
    public void reconnect() {
        // Skips the unlink if service is already null, for example after a disconnect.
        RemoteBrokerServer remote = service;
        if (remote != null) {
            remote.asBinder().unlinkToDeath(deathRecipient, 0);
        }
        service = null;
        // Blocks the calling thread up to 3 seconds while rebinding; the new latch is what later
        // getBinder calls wait on.
        bindRemoteService();
        if (DebugFlag.isDebug()) {
            Log.i(tag, "binder dead..");
        }
    }

    /**
     * 释放
     */
    public void release() {
        unbindRemoteService();
        connection = null;
        deathRecipient = null;
        // Clearing instance makes the next getInstance construct and bind a new client.
        instance = null;
    }

    /**
     * 获取功能
     */
    public IBinder getBinder(int type) {
        // Stays null if no service arrives within 3 seconds, if the remote call throws, or if the
        // remote returns null.
        IBinder binder = null;
        try {
            if (service == null) {
                connectedLatch.await(3, TimeUnit.SECONDS);
            }
            // Reads the field once, so a concurrent disconnect that nulls service cannot cause a
            // null dereference between the check and the call.
            RemoteBrokerServer remote = service;
            if (remote != null) {
                binder = remote.getBinder(type);
            }
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                e.printStackTrace();
            }
        }
        return binder;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Callbacks forwarded from the ServiceConnection. Only one listener is held; setListener
     * replaces it and clearListener drops it.
     */
    public interface ServiceListener {
        void onServiceConnected(ComponentName name, IBinder serviceBinder);

        void onServiceDisconnected(ComponentName name);
    }
}
