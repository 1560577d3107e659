/*
 * Defines the Binder contract for controlling a VPN service from another process, made of fourteen
 * remote operations and a Stub that receives them. A client gets an IOpenVPNAPIService from
 * Stub.asInterface. In the same process that is the local object; otherwise the binder is wrapped
 * in IOpenVPNAPIServiceProxy. The proxy writes an interface token and the arguments into a Parcel
 * and transacts with one of the TRANSACTION codes. Stub.onTransact checks the token, reads the
 * arguments in the same order, calls the concrete implementation and writes the reply. A change to
 * any code, argument order or reply layout must be made on both sides together.
 */
package de.blinkt.openvpn.api;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public interface IOpenVPNAPIService extends IInterface
{
    boolean addVPNProfile(String name, String config) throws RemoteException;

    void configure(int configID, String perapp) throws RemoteException;

    String getLastState() throws RemoteException;

    /**
     * The list travels as a typed list of APIVpnProfile Parcelables, so the element type must stay
     * Parcelable with a CREATOR that the proxy can use.
     */
    List<APIVpnProfile> getProfiles() throws RemoteException;

    TrafficStatus getTrafficStats() throws RemoteException;

    /**
     * May return null; the reply then carries a 0 flag and the proxy hands back null instead of an
     * Intent.
     */
    Intent prepare(String packagename) throws RemoteException;

    Intent prepareVPNService() throws RemoteException;

    /**
     * Only the callback's binder crosses the call; the stub side rebuilds an interface from it
     * with IOpenVPNStatusCallback.Stub.asInterface.
     */
    void registerStatusCallback(IOpenVPNStatusCallback cb) throws RemoteException;

    void startProfile(String profileName) throws RemoteException;

    void startVPN(String config) throws RemoteException;

    void unregisterStatusCallback(IOpenVPNStatusCallback cb) throws RemoteException;

    void disconnect() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    public static abstract class Stub extends Binder implements IOpenVPNAPIService
    {
        /**
         * Token that the proxy writes and enforceInterface checks; it must equal the literal the
         * proxy uses, or every call fails the check.
         */
        private static final String DESCRIPTOR = "de.blinkt.openvpn.api.IOpenVPNAPIService";
        /**
         * Each code must equal the one the proxy passes for the same method, and no two may share
         * a value; the numbering does not follow the order in which the methods are declared.
         */
        static final int TRANSACTION_addVPNProfile = 4;
        static final int TRANSACTION_configure = 13;
        static final int TRANSACTION_disconnect = 8;
        static final int TRANSACTION_getLastState = 2;
        static final int TRANSACTION_getProfiles = 1;
        static final int TRANSACTION_getTrafficStats = 14;
        static final int TRANSACTION_pause = 9;
        static final int TRANSACTION_prepare = 6;
        static final int TRANSACTION_prepareVPNService = 7;
        static final int TRANSACTION_registerStatusCallback = 11;
        static final int TRANSACTION_resume = 10;
        static final int TRANSACTION_startProfile = 3;
        static final int TRANSACTION_startVPN = 5;
        static final int TRANSACTION_unregisterStatusCallback = 12;

        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and service share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process yields the implementation itself,
         * so calls run as direct Java calls with no parceling; any other binder is wrapped in a
         * proxy that marshals each call.
         */
        public static IOpenVPNAPIService asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && ((iin instanceof IOpenVPNAPIService))) {
                return (IOpenVPNAPIService)iin;
            }
            return new IOpenVPNAPIServiceProxy(obj);
        }

        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface query with the descriptor; no token check is
                // done for this code.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getProfiles:
                    // enforceInterface reads and checks the caller's token first, so the arguments
                    // that follow are read from the right position; a mismatch throws
                    // SecurityException before the implementation runs.
                    data.enforceInterface(DESCRIPTOR);
                    List profiles = this.getProfiles();
                    // The no-exception header must come before the payload, because the proxy
                    // calls readException before it reads any result.
                    reply.writeNoException();
                    // A null list is written as length -1, which createTypedArrayList on the proxy
                    // side turns back into null.
                    reply.writeTypedList(profiles);
                    return true;
                case TRANSACTION_getLastState:
                    data.enforceInterface(DESCRIPTOR);
                    String lastState = this.getLastState();
                    reply.writeNoException();
                    reply.writeString(lastState);
                    return true;
                case TRANSACTION_startProfile:
                    data.enforceInterface(DESCRIPTOR);
                    String profileName = data.readString();
                    this.startProfile(profileName);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addVPNProfile:
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    String config = data.readString();
                    boolean added = this.addVPNProfile(name, config);
                    reply.writeNoException();
                    // The boolean crosses as an int, 1 for true and 0 for false; the proxy treats
                    // any nonzero value as true.
                    reply.writeInt(added ? 1 : 0);
                    return true;
                case TRANSACTION_startVPN:
                    data.enforceInterface(DESCRIPTOR);
                    String vpnConfig = data.readString();
                    this.startVPN(vpnConfig);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_prepare:
                    data.enforceInterface(DESCRIPTOR);
                    String packagename = data.readString();
                    Intent permissionIntent = this.prepare(packagename);
                    reply.writeNoException();
                    if (permissionIntent != null) {
                        reply.writeInt(1);
                        // The 1 or 0 flag tells the proxy whether an Intent follows.
                        permissionIntent.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_prepareVPNService:
                    data.enforceInterface(DESCRIPTOR);
                    Intent vpnServiceIntent = this.prepareVPNService();
                    reply.writeNoException();
                    // Uses the same layout as prepare: a 0 alone for null, or a 1 followed by the
                    // flattened Intent.
                    if (vpnServiceIntent != null) {
                        reply.writeInt(1);
                        vpnServiceIntent.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_disconnect:
                    data.enforceInterface(DESCRIPTOR);
                    this.disconnect();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pause:
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_resume:
                    data.enforceInterface(DESCRIPTOR);
                    this.resume();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerStatusCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder and is turned back into an interface
                    // before registration; unregistering below uses the same conversion.
                    IOpenVPNStatusCallback callback = IOpenVPNStatusCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerStatusCallback(callback);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterStatusCallback:
                    data.enforceInterface(DESCRIPTOR);
                    IOpenVPNStatusCallback oldCallback = IOpenVPNStatusCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterStatusCallback(oldCallback);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_configure:
                    data.enforceInterface(DESCRIPTOR);
                    // The int is read before the string, matching the order the proxy writes them.
                    int configID = data.readInt();
                    String perapp = data.readString();
                    this.configure(configID, perapp);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getTrafficStats:
                    data.enforceInterface(DESCRIPTOR);
                    TrafficStatus trafficStats = this.getTrafficStats();
                    reply.writeNoException();
                    // Uses the same 1/0 presence flag; writeToParcel then appends the fields in
                    // the order that TrafficStatus's Parcel constructor reads them.
                    if (trafficStats != null) {
                        reply.writeInt(1);
                        trafficStats.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
            // Codes not handled above fall through to Binder.onTransact, which returns false for
            // codes it does not recognize.
            return super.onTransact(code, data, reply, flags);

        }
    }
}
