package com.mellalin;

import java.util.ArrayList;
import java.util.List;

public class AFConnectionService$TrafficStats {
    private List<Long> allTrafficIn = new ArrayList<>();
    private List<Long> allTrafficOut = new ArrayList<>();
    private long  bytesIn = 0;
    private long  bytesOut = 0;
    private long startTime = 0;

    public void setAllTrafficIn ( List<Long> allTrafficIn )
    {
        this.allTrafficIn = allTrafficIn;
    }
    public void setAllTrafficOut ( List<Long> allTrafficOut )
    {
        this.allTrafficOut = allTrafficOut;
    }
    public void setBytesIn( long bytesIn )
    {
        this.bytesIn = bytesIn;
    }
    public void setBytesOut( long bytesOut )
    {
        this.bytesOut = bytesOut;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public List<Long> getAllTrafficIn () { return  this.allTrafficIn; }
    public List<Long> getAllTrafficOut () {
        return this.allTrafficOut;
    }
    public long getBytesIn () {
        return this.bytesIn;
    }
    public long getBytesOut () {
        return this.bytesOut;
    }
    public long getStartTime () { return this.startTime; }
}
