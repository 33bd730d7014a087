package accessibility.executor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Entry binder that hands out other service binders selected by an integer type.
 */
public interface RemoteBrokerServer extends IInterface {
    String DESCRIPTOR = "com.ralrobex.spaceplus.junk.sysclean.IRemoteBrokerServer";


    /**
     * Returns the binder for the given type. What each type value selects is decided by the
     * implementation.
     */
    IBinder getBinder(int type) throws RemoteException;

    abstract class RemoteBrokerServerStub extends Binder implements RemoteBrokerServer {
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side. It sends the type and reads back a strong binder.
         */
        private static class RemoteBrokerServerProxy implements RemoteBrokerServer
        {
            private IBinder remote;

            /**
             * Fallback used only when transact reports an unhandled code.
             */
            public static RemoteBrokerServer instance;

            RemoteBrokerServerProxy(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public IBinder getBinder(int paramInt) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken(DESCRIPTOR);
                    localParcel1.writeInt(paramInt);
                    boolean _status =
                            remote.transact(TRANSACTION_getBinder, localParcel1, localParcel2, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        return getDefaultImpl()
                                .getBinder(paramInt);
                    }
                    // readException must come before readStrongBinder, because the stub writes the
                    // no-exception header before the result binder.
                    localParcel2.readException();
                    return  (localParcel2.readStrongBinder());
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }

            }
        }
        public static RemoteBrokerServer getDefaultImpl() {
            return RemoteBrokerServerProxy.instance;
        }
        /**
         * There is a single call, numbered FIRST_CALL_TRANSACTION. Peers must agree on this value.
         */
        static final int TRANSACTION_getBinder = IBinder.FIRST_CALL_TRANSACTION;

        public RemoteBrokerServerStub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local server when it is in the same process, a proxy otherwise, and null for
         * a null binder.
         */
        public static RemoteBrokerServer asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)) && ((iin instanceof RemoteBrokerServer))) {
                return (RemoteBrokerServer) iin;
            }
            return new RemoteBrokerServerProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getBinder:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // The result may be null, and writeStrongBinder encodes null so that the proxy
                    // reads null back.
                    IBinder _result = getBinder(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }



}
