/*
 * Declares a binder interface with one call, reportData, plus a Stub whose asInterface hands back
 * the in-process implementation when the binder has one. Otherwise it wraps the binder in a Proxy.
 * The Proxy writes the descriptor token and the string into a Parcel and sends it as a one-way
 * transaction with code 1, so the caller gets no reply.
 */
package app.bi.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBIService extends IInterface {
     /**
      * Client-side binder stub for the "com.ralsadex.ttvs.bi.IBIService" descriptor.
      */
     abstract class Stub extends Binder implements IBIService {
        /**
         * Convert a binder to an interface instance
         */
        public static IBIService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder belongs to this process;
            // a remote binder yields null and is wrapped in a Proxy.
            IInterface iInterface = iBinder.queryLocalInterface("com.ralsadex.ttvs.bi.IBIService");
            if (iInterface == null || !(iInterface instanceof IBIService)) {
                return new Proxy(iBinder);
            }
            return (IBIService) iInterface;
        }

        private static class Proxy implements IBIService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void reportData(String reportData) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    // The interface token lets the receiving side check that the parcel was
                    // written for this same descriptor before it reads the string.
                    parcel.writeInterfaceToken("com.ralsadex.ttvs.bi.IBIService");
                    parcel.writeString(reportData);
                    // Flag 1 is IBinder.FLAG_ONEWAY and the reply parcel is null, so transact
                    // returns without waiting and the remote result is never seen here.
                    remote.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }

            }
        }

    }

    void reportData(String reportData) throws RemoteException;
}
