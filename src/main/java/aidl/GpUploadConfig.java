package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The DataHub upload service's calls, served in process by DataHubLocalManagerService or by the
 * system binder "tct_service_datahub".
 */
public interface GpUploadConfig extends IInterface {
    void onInsertEvent(long id, int insertType) throws RemoteException;

    String getTEyeId() throws RemoteException;

    void onActivityPaused(String pkgName) throws RemoteException;

    abstract class Stub extends Binder implements GpUploadConfig {
        private static final String DESCRIPTOR = "aidl.GpUploadConfig";
        static final int TRANSACTION_onInsertEvent = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getTEyeId = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onActivityPaused = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static GpUploadConfig asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GpUploadConfig) {
                return (GpUploadConfig) local;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements GpUploadConfig {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onInsertEvent(long id, int insertType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    data.writeInt(insertType);
                    remote.transact(TRANSACTION_onInsertEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getTEyeId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getTEyeId, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onActivityPaused(String pkgName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkgName);
                    remote.transact(TRANSACTION_onActivityPaused, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
