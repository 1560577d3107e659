package de.blinkt.openvpn.api;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Remote OpenVPN API. Each call crosses a Binder boundary and may throw RemoteException. The proxy
 * and the stub give each method a fixed transaction code, and the two sets of codes must match.
 */
public interface IOpenVPNAPIService extends IInterface
{
    boolean addVPNProfile(String name, String config) throws RemoteException;

    void configure(int configID, String perapp) throws RemoteException;

    String getLastState() throws RemoteException;

    List<APIVpnProfile> getProfiles() throws RemoteException;

    TrafficStatus getTrafficStats() throws RemoteException;

    Intent prepare(String packagename) throws RemoteException;

    Intent prepareVPNService() throws RemoteException;

    void registerStatusCallback(IOpenVPNStatusCallback cb) throws RemoteException;

    void startProfile(String profileName) throws RemoteException;

    void startVPN(String config) throws RemoteException;

    void unregisterStatusCallback(IOpenVPNStatusCallback cb) throws RemoteException;

    void disconnect() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    /**
     * Service side of the interface. Subclasses implement the methods, and onTransact unpacks each
     * incoming call by its code. The TRANSACTION_ values must stay equal to the codes
     * IOpenVPNAPIServiceProxy sends.
     */
    public static abstract class Stub extends Binder implements IOpenVPNAPIService
    {
        private static final String DESCRIPTOR = "de.blinkt.openvpn.api.IOpenVPNAPIService";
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
            // Registers this object under the descriptor so that queryLocalInterface finds it for
            // callers in the same process.
            attachInterface(this, "de.blinkt.openvpn.api.IOpenVPNAPIService");
        }

        /**
         * Returns null for a null binder and the local object when the binder lives in this process.
         * Otherwise it returns a proxy that marshals every call.
         */
        public static IOpenVPNAPIService asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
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
                // Descriptor queries from the framework are answered without checking the token.
                case INTERFACE_TRANSACTION:
                    reply.writeString("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    return true;
                case TRANSACTION_getProfiles:
                    // Throws a SecurityException when the caller's token differs from the descriptor.
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    List _result1 = this.getProfiles();
                    // The no-exception header is written before the result because the proxy calls
                    // readException before reading anything else.
                    reply.writeNoException();
                    reply.writeTypedList(_result1);
                    return true;
                case TRANSACTION_getLastState:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    String _result = this.getLastState();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                case TRANSACTION_startProfile:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    String _arg0 = data.readString();
                    this.startProfile(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addVPNProfile:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    String _arg0_3 = data.readString();
                    String _arg1_2 = data.readString();
                    boolean _result_2 = this.addVPNProfile(_arg0_3, _arg1_2);
                    reply.writeNoException();
                    // The boolean is encoded as 1 or 0 to match the proxy's readInt() != 0.
                    reply.writeInt(_result_2 ? 1 : 0);
                    return true;
                case TRANSACTION_startVPN:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    String _arg0_4 = data.readString();
                    this.startVPN(_arg0_4);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_prepare:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    String _arg0_6 = data.readString();
                    Intent _result3 = this.prepare(_arg0_6);
                    reply.writeNoException();
                    if (_result3 != null) {
                        reply.writeInt(1);
                        // The 1 or 0 flag tells the proxy whether an Intent follows.
                        _result3.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_prepareVPNService:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    Intent _result4 = this.prepareVPNService();
                    reply.writeNoException();
                    if (_result4 != null) {
                        reply.writeInt(1);
                        _result4.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_disconnect:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    this.disconnect();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pause:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    this.pause();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_resume:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    this.resume();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerStatusCallback:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    // The callback arrives as a binder and is wrapped back into the callback interface
                    // before use.
                    IOpenVPNStatusCallback _arg0_8 = IOpenVPNStatusCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerStatusCallback(_arg0_8);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterStatusCallback:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    IOpenVPNStatusCallback _arg0_9 = IOpenVPNStatusCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterStatusCallback(_arg0_9);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_configure:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    // These are read in the order the proxy wrote them, the int first and then the
                    // string.
                    int _arg0_10 = data.readInt();
                    String _arg1_8 = data.readString();
                    this.configure(_arg0_10, _arg1_8);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getTrafficStats:
                    data.enforceInterface("de.blinkt.openvpn.api.IOpenVPNAPIService");
                    TrafficStatus _result12 = this.getTrafficStats();
                    reply.writeNoException();
                    if (_result12 != null) {
                        reply.writeInt(1);
                        _result12.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
            // Codes not listed here fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);

        }
    }
}
