package unnamed;

/**
 * A page-view event for AppLog: page name, referrer page, when it was stamped and how long the
 * page was shown (-1 while it is open).
 */
public class PageEvent implements Cloneable {
    public String pageName;
    public String referrer;
    public long duration;
    public int isNewPage;
    public long startTime;

    /** Stamps the event; the first stamp of a page is its start time. */
    public void setTimestamp(long timestamp) {
        this.startTime = timestamp;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
