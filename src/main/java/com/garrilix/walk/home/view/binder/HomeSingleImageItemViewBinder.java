/*
 * Binds a HomeSingleImageTask to a card with a title and detail text, and handles taps on the
 * card's root layout. A tap does not run the logic directly: onClick builds an AspectJ join point
 * and wraps the holder, view and join point in a HomeSingleImageClickAction handed to
 * AspectExecutor, and that action's proceed calls the static handleClick. handleClick reads the
 * task stored at bind time and, when its url matches a fixed value, posts a HomeViewPageEvent on
 * the default EventBus. The attach and detach callbacks only log.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;
import unnamed.Logger;

public class HomeSingleImageItemViewBinder extends ItemViewBinder<HomeSingleImageTask, HomeSingleImageItemViewBinder.HomeSingleImageViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull HomeSingleImageViewHolder viewHolder, @NonNull HomeSingleImageTask item) {
        // Kept on the holder so handleClick can read the bound task at tap time; each bind
        // replaces it.
        viewHolder.task = item;
        if (item.getData() != null) {
            viewHolder.titleView.setText(item.getData().getTitle());
            viewHolder.detailView.setText(item.getData().getContent());
        } else {
            // Holders are reused, so missing data clears both texts instead of leaving the
            // previous item's values.
            viewHolder.titleView.setText("");
            viewHolder.detailView.setText("");
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull HomeSingleImageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.info("HomeSingleImageItemViewBinder","onViewAttachedToWindow  ");
    }

    @NonNull
    @Override
    protected HomeSingleImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeSingleImageViewHolder(inflater.inflate(R.layout.home_signle_image_layout, parent, false));
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull HomeSingleImageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Logger.info("HomeSingleImageItemViewBinder","onViewDetachedFromWindow ");
    }

    static class HomeSingleImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private HomeSingleImageTask task;

        private TextView titleView;
        private TextView detailView;

        HomeSingleImageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            detailView = itemView.findViewById(R.id.detail_content);
            TextView linkButton = itemView.findViewById(R.id.button);
            View rootLay = itemView.findViewById(R.id.root_lay);
            // Only root_lay takes clicks; taps on parts of itemView outside it do nothing here.
            rootLay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // clickJoinPoint is set by the static initializer below, which runs when the class
            // loads, before any holder can receive a click.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectExecutor executor = AspectExecutor.aspectOf();
            // Order must match the casts in HomeSingleImageClickAction: holder at 0, view at 1,
            // join point at 2.
            Object[] args = {this, v, jp};
            // 点击逻辑交由切面执行，切面再回调 handleClick
            executor.execute(new HomeSingleImageClickAction(args).linkClosureAndJoinPoint(69648));
        }

        /**
         * Static, with the holder passed in, so the action class can call it using only its stored
         * arguments.
         */
        static final void handleClick(HomeSingleImageViewHolder holder, View v, final JoinPoint jp) {
            Context context = holder.itemView.getContext();
            if (context == null) {
                return;
            }

            // Each link is null-checked, and equals is called on the literal, so a null url simply
            // fails the match; any other url does nothing.
            if (holder.task != null && holder.task.getData() != null && "qunhongbao".equals(holder.task.getData().getUrl())) {
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
            }
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory =
                    new Factory("HomeSingleImageItemViewBinder.java", HomeSingleImageViewHolder.class);

            // Built once and shared by all holders of this class; it describes onClick taking a
            // View and returning void.
            clickJoinPoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.garrilix.walk.home.view.binder.HomeSingleImageItemViewBinder$HomeSingleImageViewHolder",
                            "android.view.View",
                            "v",
                            "",
                            "void"
                    ), 62);
        }
    }
}
