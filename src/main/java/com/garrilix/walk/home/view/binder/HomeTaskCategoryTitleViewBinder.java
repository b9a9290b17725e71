/*
 * Binds a HomeTaskCategoryTitle to a header row and lets an EventBus event show or hide that row.
 * Each holder registers itself on the default EventBus when its category layout is attached to a
 * window and unregisters when it is detached, so only attached headers receive
 * HomeShowListTitleEvent. The subscriber runs on the main thread and switches the layout between
 * VISIBLE and GONE.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeShowListTitleEvent;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTaskCategoryTitleViewBinder extends ItemViewBinder<HomeTaskCategoryTitle, HomeTaskCategoryTitleViewBinder.CategoryTitleViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull CategoryTitleViewHolder viewHolder, @NonNull HomeTaskCategoryTitle item) {
        // With no data the method returns early, so a reused holder keeps the title it showed
        // before.
        if (item == null || item.getData() == null) {
            return;
        }

        viewHolder.titleView.setText(item.getData().getText());
    }

    @NonNull
    @Override
    protected CategoryTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.new_home_main_flow_task_category_layout, parent, false);
        return new CategoryTitleViewHolder(itemView);
    }

    public static class CategoryTitleViewHolder extends RecyclerView.ViewHolder implements View.OnAttachStateChangeListener {

        private RelativeLayout categoryLayout;

        private TextView titleView;

        CategoryTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView iconView = itemView.findViewById(R.id.category_icon);
            categoryLayout = itemView.findViewById(R.id.category_lay);
            titleView = itemView.findViewById(R.id.category_title);

            // The attach state of categoryLayout, not of itemView, drives bus registration.
            categoryLayout.addOnAttachStateChangeListener(this);
        }

        /**
         * The method is named after the event type; EventBus finds it by the Subscribe annotation
         * and the parameter type.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void HomeShowListTitleEvent(HomeShowListTitleEvent event) {
            if (event == null) {
                return;
            }

            if (event.isShow()) {
                categoryLayout.setVisibility(View.VISIBLE);
            } else {
                categoryLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // The check avoids a second register call, which EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Unregistering on detach stops the bus from holding and updating holders that are off
            // screen.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }
}
