/*
 * Binds the user info item of the home "me" page and handles its button clicks. onBindViewHolder
 * copies HomeMeUserInfo data into the holder's views and rewrites the gold and withdrawal numbers
 * only when they differ from the previous bind. It shows or hides the right panel by the shop
 * switch in AppConfigLoader.currentConfig and feeds ad words to a marquee through one adapter
 * owned by the binder. A click goes from onClick through AspectExecutor and a MeUserInfoClickProxy
 * into handleClick, which dispatches by view id to activities, the HomeMeListener or a web view.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.H5Config;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.MarqueeViewBean;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.activity.ProfitListActivity;
import com.garrilix.walk.home.adapter.MarqueeAdapter;
import com.garrilix.walk.home.model.CachedValueModel;
import com.garrilix.walk.widget.NumberTextView;
import com.garrilix.walk.widget.RoundedImageView;
import com.garrilix.walk.widget.XMarqueeView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;

import unnamed.AppConfigLoader;
import unnamed.AspectExecutor;
import unnamed.EventTracker;
import unnamed.HomeMeListener;
import org.aspectj.runtime.reflect.Factory;
import unnamed.KvStore;
import unnamed.UidManager;

/**
 * 首页我的-->个人信息
 */
public class MeUserInfoItemViewBinder extends ItemViewBinder<HomeMeUserInfo, MeUserInfoItemViewBinder.MeUserInfoViewHolder> {

    /**
     * Copied into each holder on bind, so a holder clicked before its first bind has no listener
     * and its settings click does nothing.
     */
    private HomeMeListener listener;
    private MarqueeAdapter adapter;

    public MeUserInfoItemViewBinder(HomeMeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull MeUserInfoViewHolder holder, @NonNull HomeMeUserInfo item) {
        // With no data the whole bind is skipped and the holder keeps the texts from its previous
        // bind.
        if (item.getData() == null) return;
        Context context = holder.signInTime.getContext();
        if (context == null) return;


        // Any value other than 1 hides rightLayout; when shown, totalStep displays the gold value.
        if (AppConfigLoader.currentConfig.getShop_switch() == 1){//商城开关控制步数 1开 0关
            // holder.gold still holds the previous bind's value here; with 120 before and 150 now,
            // the text becomes "150", and a rebind with 150 leaves the NumberTextView untouched.
            if (holder.gold != item.getData().getGold()){
                holder.totalStep.setNumberString("" + item.getData().getGold());
            }
            holder.rightLayout.setVisibility(View.VISIBLE);
        }else {
            holder.rightLayout.setVisibility(View.GONE);
        }
        // This comparison must run before holder.gold is overwritten below; reversing the order
        // would make the values always equal and the coin text would never change.
        if (holder.gold != item.getData().getGold()){
            holder.myCoin.setNumberString("" + item.getData().getGold());
        }

        holder.listener = listener;
        // Recorded only after both comparisons so the next bind compares against this value.
        holder.gold = item.getData().getGold();

        // The account ID comes from UidManager rather than from the bound item.
        holder.city.setText("账户ID：" + UidManager.getInstance().getUid());
        holder.userName.setText(item.getData().getNickname());
        holder.signInTime.setText(context.getString(R.string.home_me_sign_in_time, item.getData().getRegTime()));

        holder.moneyRmb.setText(item.getData().getMoney());
        holder.totalWithdrawal.setPostfixString("元");
        // Withdrawal is compared as a string with lastWithdraw; an empty or null value shows 0 and
        // leaves lastWithdraw as it was.
        if (!TextUtils.isEmpty(item.getData().getWithdraw())) {
            if (!item.getData().getWithdraw().equals(holder.lastWithdraw))
                holder.totalWithdrawal.setNumberString(item.getData().getWithdraw());
            holder.lastWithdraw = item.getData().getWithdraw();
        } else {
            holder.totalWithdrawal.setNumberString("0");
        }
        // Glide.with(View) ties the request to the avatar view, so the load follows that view's
        // lifecycle.
        Glide.with(holder.avatar)
            .load(item.getData().getUserhead())
            .into(holder.avatar);
        // A null or empty ad word list hides the whole marquee layout.
        List<MarqueeViewBean> data = item.getData().getAd_word();
        if (data != null && !data.isEmpty()) {
            holder.marqueeLayout.setVisibility(View.VISIBLE);
            // The adapter belongs to the binder, not the holder: it is created on the first bind
            // that has ad words, and later binds replace its data. Each bind hands it to the
            // holder's marquee, so a holder created later shows the words too.
            if (adapter == null) {
                adapter = new MarqueeAdapter(data, holder.itemView.getContext(), "1");
            } else {
                adapter.setData(data);
            }
            holder.marqueeView.setAdapter(adapter);
            holder.marqueeView.stopFlipping();
        } else {
            holder.marqueeLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected MeUserInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MeUserInfoViewHolder(inflater.inflate(R.layout.home_me_user_info_layout, parent, false));
    }

    static class MeUserInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Built once in the static initializer and reused as the static part of every onClick join
         * point.
         */
        private static JoinPoint.StaticPart onClickStaticPart;
        private RoundedImageView avatar;
        private TextView city;
        private TextView userName;
        private TextView signInTime;
        private NumberTextView myCoin;
        private NumberTextView totalWithdrawal;
        private NumberTextView totalStep;
        private TextView moneyRmb;
        private TextView checkCoin;
        private TextView checkRmb;
        private TextView toHb;
        private ImageView settingsIcon;
        private View rightLayout;
        private View marqueeLayout;
        private XMarqueeView marqueeView;
        private HomeMeListener listener;
        private TextView shareButton;
        /**
         * Values from the last bind, used to skip redundant number updates; gold starts at 0
         * before any bind.
         */
        private String lastWithdraw;
        private int gold;

        static {
            initStaticParts();
        }

        MeUserInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.user_avatar);
            city = itemView.findViewById(R.id.city);
            userName = itemView.findViewById(R.id.user_name);
            toHb = itemView.findViewById(R.id.to_hb);
            signInTime = itemView.findViewById(R.id.sign_in_time);
            myCoin = itemView.findViewById(R.id.my_coin);
            moneyRmb = itemView.findViewById(R.id.money_rmb);
            totalWithdrawal = itemView.findViewById(R.id.total_withdrawal);
            totalStep = itemView.findViewById(R.id.total_step);
            checkCoin = itemView.findViewById(R.id.check_coin);
            settingsIcon = itemView.findViewById(R.id.homeMeSetIv);
            rightLayout = itemView.findViewById(R.id.right_lay);
            marqueeLayout = itemView.findViewById(R.id.marqueeLay);
            marqueeView = itemView.findViewById(R.id.xMarqueeView);
            // Five views route clicks to this holder's onClick; the avatar, name and other texts
            // get no listener.
            settingsIcon.setOnClickListener(this);
            checkCoin.setOnClickListener(this);
            toHb.setOnClickListener(this);
            checkRmb = itemView.findViewById(R.id.check_rmb);
            checkRmb.setOnClickListener(this);
            shareButton = itemView.findViewById(R.id.share_btn);
            shareButton.setOnClickListener(this);

            // Logs a show event for the to_hb button if it is shown when the holder is created.
            if (toHb.isShown()) {
                EventTracker.getInstance().track(AppContext.instance, "personalpg_moneybutton_show");
            }

        }

        // Join point describing the execution of onClick, used by the click aspect
        private static void initStaticParts() {
            // AspectJ Factory describing the execution of onClick with a View parameter, used as
            // the static part of each click's join point.
            Factory factory = new Factory("MeUserInfoItemViewBinder.java", MeUserInfoViewHolder.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.MeUserInfoItemViewBinder$ViewHolder",
                    "android.view.View", "v", "", "void"), 168);
        }

        /**
         * Dispatches a click by the clicked view's id and returns early when the holder's itemView
         * or its context is null. The check_coin, to_hb and check_rmb branches log tracking events
         * around the activity they open. to_hb and check_rmb both open InnerSplashActivity, with
         * different EXTRA_TYPE values. The joinPoint argument is not read.
         */
        static final void handleClick(MeUserInfoViewHolder holder, View v, JoinPoint joinPoint) {
            View itemView;
            Context context;
            int id = v.getId();
            itemView = holder.itemView;
            if (itemView == null || itemView.getContext() == null) return;
            context = holder.itemView.getContext();
            if (id == R.id.check_coin) {
                EventTracker.getInstance().track(AppContext.instance,"52_cdyb_mdsj");
                context.startActivity(new Intent(context, ProfitListActivity.class));
                EventTracker.getInstance().track(context, "personalpg_walletmassage_click");
            } else if (id == R.id.to_hb) {
                EventTracker.getInstance().track(AppContext.instance,"54_cdyb_mdsj");
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                context.startActivity(intent);
                EventTracker.getInstance().track(AppContext.instance, "personalpg_moneybutton_click");
            } else if (id == R.id.check_rmb) {
                EventTracker.getInstance().track(AppContext.instance,"53_cdyb_mdsj");
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 10);
                context.startActivity(intent);
                EventTracker.getInstance().track(AppContext.instance, "personalpg_gettingmoney_click");
            } else if (id == R.id.homeMeSetIv) {
                // Settings are delegated to the listener copied in at bind time; a null listener
                // makes the click a no-op.
                HomeMeListener listener = holder.listener;
                if (listener != null) {
                    listener.onSettingsClick();
                }
            } else if (id == R.id.share_btn) {
                // The token is read from KvStore only while the in-memory
                // CachedValueModel.cachedValue is empty; once filled, later clicks reuse it.
                if (TextUtils.isEmpty(CachedValueModel.cachedValue)){
                    CachedValueModel.cachedValue = KvStore.INSTANCE.getString("KEY_H5_SHOP_TOKEN","");
                }
                Intent intent2 = new Intent(context, WebViewActivity.class);
                Bundle bundle2 = new Bundle();
                // The web view URL is H5Config.BASE_URL with the cached token appended; Title and
                // Task travel as extras alongside it.
                bundle2.putString("Url", H5Config.BASE_URL + CachedValueModel.cachedValue);
                bundle2.putString("Title", "");
                bundle2.putString("Task", "JF");
                intent2.putExtras(bundle2);
                context.startActivity(intent2);

            }

        }

        // Click handling runs through the click aspect, which proceeds into handleClick
        @Override
        public void onClick(View v) {
            // Builds a join point with this holder as both this and target and the view as the one
            // argument, from the shared static part.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            AspectExecutor aspect = AspectExecutor.aspectOf();
            // The order holder, view, join point must match the casts at indexes 0, 1 and 2 in
            // MeUserInfoClickProxy.proceed.
            Object[] arguments = {this, v, joinPoint};
            aspect.execute(new MeUserInfoClickProxy(arguments).linkClosureAndJoinPoint(69648));
        }
    }
}
