/*
 * Mutable holder for an integer index and a string tag, both left at their defaults until set.
 */
package unnamed;

public class RefreshTip {
    private int index;
    private String tag;

    public int getIndex() {
        return index;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
