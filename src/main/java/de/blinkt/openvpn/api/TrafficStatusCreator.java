/*
 * Rebuilds TrafficStatus objects from Parcels by delegating to TrafficStatus's Parcel constructor.
 */
package de.blinkt.openvpn.api;

import android.os.Parcel;
import android.os.Parcelable;

final class TrafficStatusCreator implements Parcelable.Creator<TrafficStatus>
{
    public TrafficStatus createFromParcel (Parcel reply)
    {
        return new TrafficStatus (reply);
    }

    /**
     * Elements of the new array start out null.
     */
    public TrafficStatus[] newArray (int size)
    {
        return new TrafficStatus[size];
    }
}
