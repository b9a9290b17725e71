// Stands in for GuideView's Component (com.binioter.guideview, not served), under its own name with getView: the same component as u20b0.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component extends u20b0 {
    View getView(LayoutInflater inflater);

    @Override
    default View ₰(LayoutInflater inflater) {
        return getView(inflater);
    }
}
