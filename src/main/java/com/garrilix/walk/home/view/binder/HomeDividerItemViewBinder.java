/*
 * Renders a HomeMeDivider as the inflated white divider layout. The holder keeps no view
 * references and binding changes nothing, so every divider looks the same whatever the item holds.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

public class HomeDividerItemViewBinder extends ItemViewBinder<HomeMeDivider, HomeDividerItemViewBinder.DividerViewHolder> {

    /**
     * Nothing is copied from the item; the divider's look comes only from the layout inflated in
     * onCreateViewHolder.
     */
    @Override
    protected void onBindViewHolder(@NonNull DividerViewHolder holder, @NonNull HomeMeDivider item) {
    }

    @NonNull
    @Override
    protected DividerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new DividerViewHolder(inflater.inflate(R.layout.home_white_divider_layout, parent, false));
    }

    static class DividerViewHolder extends RecyclerView.ViewHolder {
        DividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
