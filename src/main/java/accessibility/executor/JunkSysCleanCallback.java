package accessibility.executor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralrobex.spaceplus.junk.sysclean.action.ResultInfo;

/**
 * Binder callback through which the clean service reports connection, per-item results and
 * completion back to the client.
 */
public interface JunkSysCleanCallback extends IInterface {
    String DESCRIPTOR = "com.ralrobex.spaceplus.junk.sysclean.IJunkSysCleanCallback";

    void onCleanFinished() throws RemoteException;

    void onServiceConnected() throws RemoteException;

    void onResult(ResultInfo result) throws RemoteException;

    /**
     * Receiving side. A subclass implements the three callbacks, and onTransact calls them on a
     * binder thread.
     */
    public abstract static class JunkSysCleanCallbackStub extends Binder implements JunkSysCleanCallback
    {
        /**
         * Sending side used by the service, holding the client's binder.
         */
        private static class JunkSysCleanCallbackProxy implements JunkSysCleanCallback
        {
            private IBinder remote;
            /**
             * Fallback implementation for when transact reports an unhandled code. It stays null
             * unless assigned elsewhere.
             */
            public static JunkSysCleanCallback instance;
            JunkSysCleanCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onCleanFinished()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =
                            remote.transact(TRANSACTION_onCleanFinished, _data, _reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        getDefaultImpl()
                                .onCleanFinished();
                        return;
                    }
                    // Propagates an exception raised by the client's callback back to the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onResult(ResultInfo result)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1 or 0 presence flag lets a null ResultInfo be sent. The stub reads the
                    // flag before the body.
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status =
                            remote.transact(TRANSACTION_onResult, _data, _reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        getDefaultImpl()
                                .onResult(result);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onServiceConnected()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =
                            remote.transact(TRANSACTION_onServiceConnected, _data, _reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        getDefaultImpl()
                                .onServiceConnected();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        public static JunkSysCleanCallback getDefaultImpl() {
            return JunkSysCleanCallbackProxy.instance;
        }

        /**
         * Codes must stay in this order on both sides. onResult is the second code even though it
         * is declared third in the interface.
         */
        static final int TRANSACTION_onCleanFinished = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onResult = TRANSACTION_onCleanFinished + 1;
        static final int TRANSACTION_onServiceConnected = TRANSACTION_onCleanFinished + 2;

        public JunkSysCleanCallbackStub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local implementation when the callback is in the same process. Otherwise it
         * wraps the binder in a proxy. Null gives null.
         */
        public static JunkSysCleanCallback asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)) && ((iin instanceof JunkSysCleanCallback))) {
                return (JunkSysCleanCallback) iin;
            }
            return new JunkSysCleanCallbackProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onCleanFinished:
                    // Rejects parcels whose token does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    onCleanFinished();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onResult:
                    data.enforceInterface(DESCRIPTOR);
                    ResultInfo _arg0;
                    if ((data.readInt() != 0)) {
                        _arg0 = ResultInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    onResult(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onServiceConnected:
                    data.enforceInterface(DESCRIPTOR);
                    onServiceConnected();
                    reply.writeNoException();
                    return true;
                // Unknown codes fall through to Binder's default handling.
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
