package com.garrilix.common.widget.adapter;

import android.util.SparseArray;
import android.view.View;

/** Holds one row of a {@link CommonAdapter} or {@link CommonRecyclerAdapter} and finds its views by id once. */
public class BaseAdapterHelper {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    BaseAdapterHelper(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
