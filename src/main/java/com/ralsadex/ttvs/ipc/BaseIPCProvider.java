/*
 * ContentProvider that acts as a meeting point for cross-process service lookup. A client calls
 * call() with "@ipcCall" to get an IPCService binder, then uses it to register, fetch and remove
 * named service binders and event listeners held in ServiceRegistry. onCreate builds the
 * ServiceManagerImpl that call() hands out, so it must run first. A call with "@ipcInitCall" runs
 * the subclass's onInitCall, and the table operations return null or zero.
 */
package com.ralsadex.ttvs.ipc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.BundleCompat;

import java.util.List;

import ipcevents.ServiceEventListener;
import util2.Logger;
import ipcsupport.ServiceRegistry;

/**
 * <br> ClassName:   BaseIPCProvider
 * <br> Description: 客户端进程发送IPC(跨进程)请求时，在子类实现中要先做一次{@link #onInitCall()}
 */
public abstract class BaseIPCProvider extends ContentProvider {

    /**
     * 子类调用一次IPC接口前的初始化方法
     */
    public abstract void onInitCall();

    private ServiceManagerImpl serviceManager;

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg,
            @Nullable Bundle extras) {
        // Method names are matched exactly; any other name, and "@ipcInitCall" once onInitCall
        // returns, yields null.
        if ("@ipcCall".equals(method)) {
            Bundle data = new Bundle();
            BundleCompat.putBinder(data, "@ipcBinder", serviceManager);
            return data;
        } else if ("@ipcInitCall".equals(method)) {
            Logger.info("IPC_LOG", "IPCProvider.onInitCall");
            onInitCall();
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        Logger.info("IPC_LOG", "IPCProvider.onCreate:" + this);
        // Keeps the existing manager if onCreate runs again on this instance.
        if (serviceManager == null) {
            serviceManager = new ServiceManagerImpl();
        }
        return true;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // The provider serves no table data: query, getType and insert return null, and delete and
        // update report zero rows.
        return null;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Binder side of IPCService; each operation logs, ignores a null name (and a null binder where
     * one is taken), then forwards to ServiceRegistry.
     */
    private static class ServiceManagerImpl extends IPCService.Stub {

        /**
         * Registers a death recipient so that when the process hosting serviceBinder dies, its
         * entry under serviceName is removed from the registry; if linkToDeath throws
         * RemoteException, as it does for a binder that is already dead, the error is logged and
         * no recipient is kept.
         */
        private void linkBinderDeath(final String serviceName, final IBinder serviceBinder) {
            IBinder.DeathRecipient r = new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    Logger.info("IPC_LOG",
                            "IPCServiceManagerImpl.binderDied:" + serviceBinder);
                    if (serviceBinder != null) {
                        // Unlinks first so the recipient is dropped once it has fired;
                        // removeService is then called directly on this object, not through a
                        // transaction.
                        serviceBinder.unlinkToDeath(this, 0);
                        try {
                            removeService(serviceName);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };

            if (serviceBinder != null) {
                try {
                    serviceBinder.linkToDeath(r, 0);
                } catch (RemoteException e) {
                    Logger.error("IPC_LOG", e.toString());
                }
            }
        }

        @Override
        public void removeService(String serviceName) throws RemoteException {
            Logger.info("IPC_LOG", "IPCServiceManagerImpl.removeService:" + serviceName);
            if (serviceName != null) {
                ServiceRegistry.removeService(serviceName);
            }
        }

        @Override
        public IBinder getService(String serviceName) throws RemoteException {
            Logger.info("IPC_LOG", "IPCServiceManagerImpl.getService:" + serviceName);
            if (serviceName != null) {
                return ServiceRegistry.getService(serviceName);
            }
            return null;
        }

        @Override
        public void removeEventListener(String serviceName) throws RemoteException {
            Logger.info("IPC_LOG",
                    "IPCServiceManagerImpl.removeEventListener:" + serviceName);
            if (serviceName != null) {
                ServiceRegistry.removeEventListener(serviceName);
            }
        }

        /**
         * Logs each incoming transaction code before Stub's dispatch handles it.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            Logger.info("IPC_LOG",
                    "IPCServiceManagerImpl.onTransact:" + code + "," + "data:" + data);
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public void postEvent(String name, Bundle extras) throws RemoteException {
            Logger.info("IPC_LOG", "IPCServiceManagerImpl.postEvent:" + name);
            // A null extras drops the event without notifying any listener; otherwise each
            // listener from ServiceRegistry gets the name and extras in list order, and an
            // exception from one stops the rest.
            if (extras != null) {
                List<ServiceEventListener> listeners = ServiceRegistry.getEventListeners();
                if (listeners != null && !listeners.isEmpty()) {
                    for (ServiceEventListener l : listeners) {
                        l.onEvent(name, extras);
                    }
                }
            }
        }

        @Override
        public void addEventListener(String serviceName, IBinder serviceBinder)
                throws RemoteException {
            Logger.info("IPC_LOG", "IPCServiceManagerImpl.addEventListener:" + serviceName
                    + "," + "IBinder:" + serviceBinder);
            if (serviceName != null && serviceBinder != null) {
                ServiceRegistry.addEventListener(serviceName, serviceBinder);
            }
        }

        @Override
        public void addService(String serviceName, IBinder serviceBinder) throws RemoteException {
            Logger.info("IPC_LOG", "IPCServiceManagerImpl.addService:" + serviceName + ","
                    + "IBinder:" + serviceBinder);
            // Only addService links binder death; addEventListener does not.
            if (serviceName != null && serviceBinder != null) {
                ServiceRegistry.addService(serviceName, serviceBinder);
                linkBinderDeath(serviceName, serviceBinder);
            }
        }
    }
}
