package unnamed;

/** A mix (playlist) of an author: its id, name and video count. */
public class MixItem {
    public long mixId;
    public String mixName;
    public int total;

    public long getMixId() { return mixId; }
    public void setMixId(long mixId) { this.mixId = mixId; }

    public String getMixName() { return mixName; }
    public void setMixName(String mixName) { this.mixName = mixName; }

    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
}
