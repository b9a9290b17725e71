/*
 * Exposes a List through the Adapter interface. It keeps the very list it is given, so later
 * changes to that list show up here.
 */
package unnamed;

import java.util.List;

public class ListWrapper<T> implements Adapter {

    private List<T> items;

    public ListWrapper(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index, for example -1 or size(), returns an empty string instead of
        // throwing.
        return (index >= 0 && index < items.size()) ? items.get(index) : "";
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
