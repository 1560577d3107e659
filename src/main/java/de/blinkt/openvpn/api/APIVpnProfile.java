/*
 * Parcelable pair of strings passed across the VPN service's binder.
 */
package de.blinkt.openvpn.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A VPN profile as getProfiles lists it: its UUID and name.
 */
public class APIVpnProfile implements Parcelable
{
    public final String mUUID;
    public final String mName;

    public static final Parcelable.Creator<APIVpnProfile> CREATOR = new Parcelable.Creator<APIVpnProfile>() {
        public APIVpnProfile createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, UUID then name. Changing one order without
            // the other would swap the two fields.
            return new APIVpnProfile(in.readString(), in.readString());
        }

        public APIVpnProfile[] newArray(int size) {
            return new APIVpnProfile[size];
        }
    };

    public APIVpnProfile(String uuid, String name)
    {
        mUUID = uuid;
        mName = name;
    }

    public int describeContents()
    {
        // Zero because the profile carries no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mUUID);
        dest.writeString(mName);
    }
}
