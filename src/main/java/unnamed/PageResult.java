/*
 * Plain data holder for one page of results: a total count, a cursor string and a list of named
 * items, each reached through getters and setters. An item carries only a name. Nothing is copied
 * or validated, so getItems returns the very list given to setItems and is null until one is set.
 */
package unnamed;

import java.util.List;

public class PageResult {
    private int total;
    private String cursor;
    private List<Item> items;

    public int getTotal() {
        return this.total;
    }

    public String getCursor() {
        return this.cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public List<Item> getItems() {
        return this.items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTimestamp(long timestamp) {
    }

    public static class Item {
        private String name;

        public Item() {
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLabel(String label) {
        }

        public void setSubtitle(String subtitle) {
        }
    }
}
