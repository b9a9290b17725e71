/*
 * Supplies a fixed divider row for HomeMeDivider items: it inflates home_me_divider_layout and
 * binds nothing, since the row carries no per-item data.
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

public class MeDividerViewBinder extends ItemViewBinder<HomeMeDivider, MeDividerViewBinder.MeDividerViewHolder> {

    /**
     * Nothing varies per item, so binding leaves the inflated view as it is.
     */
    @Override
    protected void onBindViewHolder(@NonNull MeDividerViewHolder viewHolder, @NonNull HomeMeDivider item) {


    }

    @NonNull
    @Override
    protected MeDividerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.home_me_divider_layout, parent, false);
        return new MeDividerViewHolder(itemView);
    }

    /**
     * Keeps no view references because nothing in the row is updated after inflation.
     */
    static class MeDividerViewHolder extends RecyclerView.ViewHolder {

        MeDividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
