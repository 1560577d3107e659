/*
 * Holds one application's traffic entry and flattens it to a Parcel or rebuilds it from one as
 * part of TrafficStatus.
 */
package de.blinkt.openvpn.api;

import android.os.Parcel;

public class TrafficAppStatus
{
    public String packageName;
    public long traffic;
    public int otherApps;

    public TrafficAppStatus () {}

    public TrafficAppStatus (String name, long trafficread, int otherAppNums)
    {
        packageName = name;
        traffic = trafficread;
        otherApps = otherAppNums;
    }

    /**
     * Reads packageName, traffic and otherApps in the same order that write emits them; a change
     * to either method must be made to both.
     */
    public static TrafficAppStatus read (Parcel reply)
    {
        TrafficAppStatus status = new TrafficAppStatus ();
        status.packageName = reply.readString ();
        status.traffic = reply.readLong ();
        status.otherApps = reply.readInt ();
        return status;
    }

    public void write (Parcel reply)
    {
        reply.writeString (packageName);
        reply.writeLong (traffic);
        reply.writeInt (otherApps);
    }
}
