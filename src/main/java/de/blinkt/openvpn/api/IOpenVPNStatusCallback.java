/*
 * Binder interface for one call, newStatus, which carries four strings. A local Stub subclass
 * receives the call in onTransact. asInterface gives callers either that local object or a Proxy
 * that packs the strings into a parcel and sends them under the same transaction code. Both sides
 * must agree on DESCRIPTOR and on the order of the strings.
 */
package de.blinkt.openvpn.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Status callback the OpenVPN service calls on every state change. One-way: the service does not
 * wait for the receiver.
 */
public interface IOpenVPNStatusCallback extends IInterface
{
    void newStatus(String uuid, String state, String message, String level) throws RemoteException;

    /**
     * Receiver side of the callback; Proxy is the sender side for a binder in another process.
     */
    public static abstract class Stub extends Binder implements IOpenVPNStatusCallback
    {
        private static final String DESCRIPTOR = "de.blinkt.openvpn.api.IOpenVPNStatusCallback";
        /**
         * FIRST_CALL_TRANSACTION is the lowest code free for user calls; here it identifies
         * newStatus on both sides.
         */
        static final int TRANSACTION_newStatus = IBinder.FIRST_CALL_TRANSACTION;

        public Stub()
        {
            // Registering the descriptor lets queryLocalInterface on this binder return the object
            // itself when called from the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNStatusCallback asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the object is called directly, without parceling; otherwise the
            // binder belongs to another process and is wrapped in a Proxy.
            if ((iin != null) && ((iin instanceof IOpenVPNStatusCallback))) {
                return (IOpenVPNStatusCallback)iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_newStatus:
                    // Rejects a parcel whose interface token differs from DESCRIPTOR, then reads
                    // the strings in the order the Proxy wrote them.
                    data.enforceInterface(DESCRIPTOR);
                    this.newStatus(data.readString(), data.readString(), data.readString(), data.readString());
                    return true;
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IOpenVPNStatusCallback
        {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void newStatus(String uuid, String state, String message, String level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(uuid);
                    _data.writeString(state);
                    _data.writeString(message);
                    _data.writeString(level);
                    // The call is one-way and has no reply parcel, so it returns without waiting.
                    // The parcel is recycled in finally even when transact throws.
                    mRemote.transact(TRANSACTION_newStatus, _data, null, IBinder.FLAG_ONEWAY);
                }
                finally
                {
                    _data.recycle();
                }
            }
        }
    }
}
