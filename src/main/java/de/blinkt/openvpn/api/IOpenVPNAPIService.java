package de.blinkt.openvpn.api;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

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
}
