/*
 * Binds ATMTaskInfo items to a list row that shows a looping Lottie banner and opens
 * DayAtmActivity when tapped. onCreateViewHolder inflates the row; the holder looks up the
 * animation view and registers itself as the row's click listener, and onBindViewHolder starts the
 * banner. A tap goes from onClick, which packs the holder, the view and a per-click JoinPoint into
 * a closure passed to AspectExecutor, to the static handleClick, which resolves a Context and
 * launches the activity.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.walk.R;
import com.garrilix.walk.plays.activity.DayAtmActivity;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;

public class ATMTaskItemViewBinder extends ItemViewBinder<ATMTaskInfo, ATMTaskItemViewBinder.ATMTaskViewHolder> {
    /**
     * Sets up and starts the animation at most once per holder: bannerShown stays true when
     * RecyclerView recycles the holder for another item, so rebinding never reloads or restarts
     * the loop. A row layout without the animation view leaves the flag false and does nothing.
     */
    private void showBanner(ATMTaskViewHolder holder){
        if (!holder.bannerShown&&holder.animationView!=null){
            holder.bannerShown = true;
            holder.animationView.setImageAssetsFolder("atmbanner");
            holder.animationView.setAnimation("atmbanner.json");
            holder.animationView.loop(true);
            holder.animationView.playAnimation();
            holder.animationView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onBindViewHolder(@NonNull ATMTaskViewHolder holder, @NonNull ATMTaskInfo item) {
        // Items without data return here, so a recycled holder keeps whatever banner state it
        // already had.
        if (item == null || item.getData() == null || holder == null) {
            return;
        }
        showBanner(holder);
    }

    @NonNull
    @Override
    protected ATMTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.atm_item_task_view, parent, false);
        return new ATMTaskViewHolder(view);
    }

    static class ATMTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
         private LottieAnimationView animationView;

        private boolean bannerShown;

        ATMTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout atmLay = itemView.findViewById(R.id.atmLay);
            animationView = itemView.findViewById(R.id.animation_view);
            itemView.setOnClickListener(this);
        }

        private void startDayAtmActivity(Context context) {
            Intent intent = new Intent(context, DayAtmActivity.class);
            context.startActivity(intent);
        }

        /**
         * Built once when the holder class loads, then reused by every click to build that click's
         * JoinPoint.
         */
        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {

            Factory factory = new Factory("ATMTaskItemViewBinder.java", ATMTaskViewHolder.class);

            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.ATMTaskItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 68);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(
                View view) {
            AspectExecutor.aspectOf().execute(new ClickJoinPointInvoker(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        }

        /**
         * Takes the holder, view and join point in the order onClick packs them; a missing row
         * view or Context does nothing, otherwise DayAtmActivity is started from the row's
         * Context.
         */
        static final void handleClick(
                ATMTaskViewHolder holder,
                View view,
                JoinPoint joinPoint) {
            View itemView = holder.itemView;
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            holder.startDayAtmActivity(context);
        }
    }

}
