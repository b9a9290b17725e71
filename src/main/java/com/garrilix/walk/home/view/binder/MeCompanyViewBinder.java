/*
 * Shows one text line from a HomeMeCompany item: onCreateViewHolder inflates the layout and caches
 * the TextView, and each bind copies the data's text into it.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

public class MeCompanyViewBinder extends ItemViewBinder<HomeMeCompany, MeCompanyViewBinder.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull HomeMeCompany meCompany) {
        // A null item or null data leaves the text unchanged, so a recycled holder keeps its
        // previous text.
        if (meCompany == null) {
            return;
        }

        if (meCompany.getData() == null) {
            return;
        }

        // 数据
        viewHolder.nameTv.setText(meCompany.getData().getText());

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.home_me_company_layout, viewGroup, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name);
        }
    }
}
