/*
 * Holds a named group of Layer items with an opacity value. The item list is created lazily on the
 * first non-null add.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup {
    private String name;

    private List<Layer> items;

    private float opacity;

    public String getName() {
        return name;
    }

    /**
     * Returns null until an item has been added, and otherwise returns the live internal list.
     */
    public List<Layer> getItems() {
        return items;
    }

    public float getOpacity() {
        return opacity;
    }

    public void addItem(Layer item) {
        // Null items are ignored, so the list never holds null entries.
        if (item != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(item);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {

    }

    public void setIndex(int index) {

    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }
}
