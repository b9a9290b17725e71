/*
 * Plain data holder for a named time window with a status, a type and start and end times; each
 * getter returns the value last set, defaulting to zero or null.
 */
package unnamed;

public class TimeWindowBean {



    private String mName;
    private int mStatus;
    private int mType;
    /**
     * Start and end are set independently, and nothing here checks that start comes before end.
     */
    private long mStartTime;
    private long mEndTime;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setName(String name) {
        this.mName = name;
    }




    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public String getName() {
        return mName;
    }

    public void setDuration(long t) {
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }
    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
