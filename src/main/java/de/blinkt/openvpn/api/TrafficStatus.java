/*
 * Carries a start time, in and out totals, per-application entries and two lists of longs between
 * processes as a Parcelable. An instance is filled through setters and addApplication.
 * writeToParcel flattens it, and TrafficStatusCreator rebuilds it through the Parcel constructor,
 * which must read the fields in exactly the order they were written.
 */
package de.blinkt.openvpn.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrafficStatus implements Parcelable
{
    private long              startTime;
    private long              trafficIn;
    private long              trafficOut;
    private List<TrafficAppStatus>      apps;
    private List<Long>        allTrafficIn  = new ArrayList<Long>();
    private List<Long>        allTrafficOut = new ArrayList<Long>();
    /**
     * The proxy uses this creator to rebuild the object from a reply.
     */
    public static final Parcelable.Creator<TrafficStatus> CREATOR = new TrafficStatusCreator();

    /**
     * Starts with zero times and totals and with empty lists, so writeToParcel can run at once.
     */
    public TrafficStatus ()
    {
        apps = new ArrayList<TrafficAppStatus> ();
    }

    public void addApplication (String name, long trafficread, int otherAppNums)
    {
        TrafficAppStatus app = new TrafficAppStatus (name, trafficread, otherAppNums);
        apps.add (app);
    }

    public int describeContents ()
    {
        return 0;
    }

    /**
     * Reads startTime, trafficIn and trafficOut, then an app count and that many entries, then a
     * count and that many longs for in, then the same for out. For example, 1 app, 2 in values and
     * 0 out values read as 3 longs, int 1, one entry, int 2, 2 longs, int 0.
     */
    public TrafficStatus (Parcel reply)
    {
        allTrafficIn = new ArrayList<Long> ();
        allTrafficOut = new ArrayList<Long> ();
        startTime = reply.readLong ();
        trafficIn = reply.readLong ();
        trafficOut = reply.readLong ();
        int appNum = reply.readInt ();
        apps = new ArrayList<TrafficAppStatus> (appNum);
        for (int i = 0; i < appNum; i++)
        {
            TrafficAppStatus app = TrafficAppStatus.read (reply);
            apps.add (app);
        }
        int allTrafficInListSize = reply.readInt ();
        allTrafficIn = new ArrayList<Long> ();
        for (int i = 0; i < allTrafficInListSize; i++) allTrafficIn.add (reply.readLong ());
        int allTrafficOutListSize = reply.readInt ();
        allTrafficOut = new ArrayList<Long> ();
        for (int i = 0; i < allTrafficOutListSize; i++) allTrafficOut.add (reply.readLong ());
    }

    /**
     * Returns the internal list itself, so a caller's changes alter what is written later.
     */
    public List<Long> getAllTrafficIn ()
    {
        return allTrafficIn;
    }

    public List<Long> getAllTrafficOut ()
    {
        return allTrafficOut;
    }

    public List<TrafficAppStatus> getApps ()
    {
        return apps;
    }

    public long getStartTime ()
    {
        return startTime;
    }

    public long getTrafficIn ()
    {
        return trafficIn;
    }

    public long getTrafficOut ()
    {
        return trafficOut;
    }

    /**
     * Stores the given list itself. It must be non-null and free of null elements before
     * writeToParcel runs, since that calls size and unboxes each value.
     */
    public void setAllTrafficIn (List<Long> allTrafficIn)
    {
        this.allTrafficIn = allTrafficIn;
    }

    public void setAllTrafficOut (List<Long> allTrafficOut)
    {
        this.allTrafficOut = allTrafficOut;
    }

    public void setStartTime (long startTime)
    {
        this.startTime = startTime;
    }

    public void setTrafficIn (long trafficIn)
    {
        this.trafficIn = trafficIn;
    }

    public void setTrafficOut (long trafficOut)
    {
        this.trafficOut = trafficOut;
    }

    /**
     * flags are ignored, so the layout is the same whether the object is written as a return value
     * or as an argument.
     */
    public void writeToParcel (Parcel reply, int flags)
    {
        reply.writeLong (startTime);
        reply.writeLong (trafficIn);
        reply.writeLong (trafficOut);
        reply.writeInt (apps.size ());
        for (TrafficAppStatus app : apps)
            app.write (reply);
        reply.writeInt (allTrafficIn.size ());
        for (Long aLong : allTrafficIn)
            reply.writeLong (aLong);
        reply.writeInt (allTrafficOut.size ());
        for (Long aLong : allTrafficOut)
            reply.writeLong (aLong);
    }
}
