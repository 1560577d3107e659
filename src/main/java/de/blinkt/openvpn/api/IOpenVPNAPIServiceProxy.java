/*
 * Wraps a remote binder so that callers can use IOpenVPNAPIService as ordinary method calls. Every
 * method takes the same steps: obtain two pooled Parcels, write the token and any arguments, call
 * transact and then readException, and read the result if there is one. The finally block recycles
 * both Parcels whether the call returns or throws. Methods that return an object first read a
 * presence flag and return null when it is 0. Every transact passes flags 0, so each call blocks
 * the calling thread until the service replies.
 */
package de.blinkt.openvpn.api;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client side of the Binder interface. Each method writes the interface token and its arguments,
 * transacts with a fixed code and reads the reply. The codes and the argument order must match
 * IOpenVPNAPIService.Stub.onTransact.
 */
class IOpenVPNAPIServiceProxy implements IOpenVPNAPIService
{
    /**
     * Set once in the constructor and never replaced; every call transacts on it.
     */
    private IBinder mRemote;

    IOpenVPNAPIServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder rather than this proxy, so it can be passed on or compared
        // with other references to the same service.
        return mRemote;
    }

    /**
     * Must match Stub.DESCRIPTOR; each method writes the same literal as its token.
     */
    public String getInterfaceDescriptor() {
        return "de.blinkt.openvpn.api.IOpenVPNAPIService";
    }

    @Override
    public List<APIVpnProfile> getProfiles() throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token comes first because the stub's enforceInterface reads it before any
            // argument.
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");

            // Flags 0 makes this a two-way call that blocks until the reply arrives.
            mRemote.transact(Stub.TRANSACTION_getProfiles, _data, _reply, 0);
            // readException rethrows an exception that the service wrote into the reply, and
            // otherwise consumes the no-exception header, so it must run before any result is
            // read.
            _reply.readException();

            // Reads what writeTypedList wrote and builds each element with APIVpnProfile.CREATOR;
            // a length of -1 gives null and a length of 0 gives an empty list.
            return _reply.createTypedArrayList(APIVpnProfile.CREATOR);
        }
        finally
        {
            // Recycling returns both Parcels to the pool. Doing it in finally means a thrown
            // exception does not skip it, and neither Parcel may be used afterwards.
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public String getLastState() throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");

            mRemote.transact(Stub.TRANSACTION_getLastState, _data, _reply, 0);
            _reply.readException();

            // Can be null when the service returned null, since writeString and readString both
            // carry null.
            return _reply.readString();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void startProfile(String name) throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");
            // Written right after the token, where the stub's readString for
            // TRANSACTION_startProfile expects it.
            _data.writeString(name);

            mRemote.transact(Stub.TRANSACTION_startProfile, _data, _reply, 0);
            _reply.readException();

        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean addVPNProfile(String name, String config) throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");
            _data.writeString(name);
            // Name goes before config; swapping the two writes would silently swap the values on
            // the service side.
            _data.writeString(config);

            mRemote.transact(Stub.TRANSACTION_addVPNProfile, _data, _reply, 0);
            _reply.readException();

            // Turns the stub's 1/0 int back into a boolean.
            return _reply.readInt() != 0;
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void startVPN(String config) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");
            _data.writeString(config);

            mRemote.transact(Stub.TRANSACTION_startVPN, _data, _reply, 0);
            _reply.readException();

        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public Intent prepare(String packagename) throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");
            _data.writeString(packagename);

            mRemote.transact(Stub.TRANSACTION_prepare, _data, _reply, 0);
            _reply.readException();

            // A flag of 0 means the service returned null. Otherwise the Intent was flattened
            // right after the flag: a reply of header, 1, Intent yields a new Intent rebuilt from
            // the rest of the Parcel.
            if ( 0 != _reply.readInt() ) {
                return Intent.CREATOR .createFromParcel(_reply);
            } else {
                return null;
            }
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public Intent prepareVPNService() throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");

            mRemote.transact(Stub.TRANSACTION_prepareVPNService, _data, _reply, 0);
            _reply.readException();

            if ( 0 != _reply.readInt() ) {
                return Intent.CREATOR .createFromParcel(_reply);
            } else {
                return null;
            }
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void disconnect() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");

            // Even with no result this is a two-way call, so it returns only after the service's
            // disconnect has run and the reply was written.
            mRemote.transact(Stub.TRANSACTION_disconnect, _data, _reply, 0);
            _reply.readException();

        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void pause() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");

            mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
            _reply.readException();

        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void resume() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");

            mRemote.transact(Stub.TRANSACTION_resume, _data, _reply, 0);
            _reply.readException();

        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void registerStatusCallback(IOpenVPNStatusCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");
            // A null callback is written as a null binder instead of being dereferenced.
            _data.writeStrongBinder((cb != null) ? cb.asBinder() : null);

            mRemote.transact(Stub.TRANSACTION_registerStatusCallback, _data, _reply, 0);
            _reply.readException();

        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void unregisterStatusCallback(IOpenVPNStatusCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");
            // Sends the callback's binder in the same way registration does.
            _data.writeStrongBinder((cb != null) ? cb.asBinder() : null);

            mRemote.transact(Stub.TRANSACTION_unregisterStatusCallback, _data, _reply, 0);
            _reply.readException();

        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void configure(int configID, String perapp) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");
            // configID goes first as an int and then perapp, the order in which the stub reads
            // them.
            _data.writeInt(configID);
            _data.writeString(perapp);

            mRemote.transact(Stub.TRANSACTION_configure, _data, _reply, 0);
            _reply.readException();

        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public TrafficStatus getTrafficStats() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNAPIService");

            mRemote.transact(Stub.TRANSACTION_getTrafficStats, _data, _reply, 0);
            _reply.readException();

            // Same presence flag as prepare; a nonzero flag hands the rest of the reply to
            // TrafficStatus.CREATOR, which reads it through TrafficStatus's Parcel constructor.
            if ( 0 != _reply.readInt() ) {
                return TrafficStatus.CREATOR.createFromParcel(_reply);
            } else {
                return null;
            }
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }

    }
}
