/*
 * Holds the ordered Items behind the adapter as a thin wrapper over an ArrayList. The constructor
 * copies its input, and a null input starts an empty list. getItems returns the internal list
 * itself, so changes made through it affect this list.
 */
package com.bytedance.sdk.dp.proguard.item;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ItemList {

    @NonNull
    private final List<Item> items;

    public ItemList(List<? extends Item> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = new ArrayList<>(items);
        }
    }

    public Item get(int pos) {
        // Throws for a position outside 0..size-1.
        return items.get(pos);
    }

    public int size() {
        return items.size();
    }

    public void addAll(List<? extends Item> src) {
        items.addAll(src);
    }

    public void addAllAt(int pos, List<? extends Item> src) {
        items.addAll(pos, src);
    }

    public void insertAt(int pos, Item item) {
        items.add(pos, item);
    }

    public void removeAt(int pos) {
        items.remove(pos);
    }

    public void clear() {
        items.clear();
    }

    public List<? extends Item> getItems() {
        return items;
    }
}
