/*
 * Builds and drives a "me" tab screen. initView inflates the layout, registers one item binder per
 * data class on a MultiTypeAdapter and subscribes this object to EventBus, which
 * unregisterEventBus undoes. Pull-to-refresh, a tap on the empty view and the deferred WeChat-sync
 * flag all lead to onRefresh, which asks the presenter for page 1; onDataLoaded and onLoadError
 * then take the outcome. Loaded lists are split so that non-fixed feature entries move into
 * featureList, which openSettings hands to the settings activity. A gold-update event patches the
 * user-info row in place.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.SynWeChatEvent;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.event.AdPositionConstants;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.UserSettingActivity;
import com.garrilix.walk.home.presenter.HomeMePresenter;
import com.garrilix.walk.home.view.binder.HomeBannerItemViewBinder;
import com.garrilix.walk.home.view.binder.ImageAdViewBinder;
import com.garrilix.walk.home.view.binder.MeDividerViewBinder;
import com.garrilix.walk.home.view.binder.HomeMeFeatureItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder;
import com.garrilix.walk.home.view.binder.HorizontalImageViewBinder;
import com.garrilix.walk.home.view.binder.MeCompanyViewBinder;
import com.garrilix.walk.home.view.binder.MeUserInfoItemViewBinder;
import com.garrilix.walk.utils.MoneyFormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventTracker;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.HomeMeListener;

public class HomeMeView implements PullRefreshLayout.OnRefreshListener {

    private static final String TAG = "\u17ae";

    /**
     * Handed to the user-info row binder in initView; this class never calls it directly.
     */
    private HomeMeListener callback;

    private Context context;
    private View rootView;
    private XLinearLayoutManager layoutManager;
    private MultiTypeAdapter adapter;
    private PullRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private ProgressBar loadingBar;
    /**
     * Next page to request: reset to 1 by onRefresh and incremented after each non-empty load, so
     * a successful refresh leaves it at 2.
     */
    private int page = 1;
    private HomeMePresenter presenter;

    public HomeMeView(Context context, HomeMePresenter presenter, HomeMeListener callback) {
        this.context = context;
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Stays null until initView runs; filterFeatures relies on onDataLoaded returning early when
     * adapter is null, because that guarantees initView has already created this list.
     */
    private List<HomeMeFeatures.DataBean.ListBean> featureList;

    /**
     * The same list instance is given to the adapter, so clearing or editing it changes what the
     * RecyclerView shows.
     */
    private List<Object> items = new ArrayList();

    // 将非固定项的功能入口移到设置页列表中
    private void filterFeatures() {
        // Clearing first keeps repeated loads from piling up entries. The loop walks a copy so
        // that items.remove does not disturb the iteration. For example, [UserInfo, "A", "用户协议"]
        // leaves items as [UserInfo, "用户协议" marked first] and featureList as ["A"].
        if (items != null && !items.isEmpty()) {
            featureList.clear();
            for (Object obj : new CopyOnWriteArrayList<>(items)) {
                if (obj instanceof HomeMeFeatures.DataBean.ListBean) {
                    HomeMeFeatures.DataBean.ListBean data = ((HomeMeFeatures.DataBean.ListBean) obj);
                    // The five labels (user agreement, privacy policy, about us, version update,
                    // contact support) stay in this list; every other feature entry moves to
                    // featureList.
                    if (!"用户协议".equals(data.getText())
                            && !"隐私政策".equals(data.getText())
                            && !"关于我们".equals(data.getText())
                            && !"版本更新".equals(data.getText())
                            && !"联系客服".equals(data.getText())) {
                        featureList.add(data);
                        items.remove(obj);
                    } else if ("用户协议".equals(data.getText())) {
                        data.setFirst(true);
                    }
                }
            }
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        if (event != null) {
            // Only the first row is patched, and only when it is a HomeMeUserInfo with data. Gold
            // is re-read from KvStore, defaulting to "0" when unset, and only position 0 is
            // redrawn.
            if (items != null && !items.isEmpty()) {
                Object object = items.get(0);
                if (object instanceof HomeMeUserInfo) {
                    HomeMeUserInfo.DataBean dataBean = ((HomeMeUserInfo) object).getData();
                    if (dataBean != null) {
                        dataBean.setGold(MoneyFormatUtils.parseGold(KvStore.getString("KEY_USER_GOLD", "0")));
                        if (adapter != null) {
                            adapter.notifyItemChanged(0);
                        }
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent event) {
        if (event != null && event.isSynWeChat()) {
            // The sync does not refresh at once; the flag waits until refreshIfNeeded is called.
            needRefresh = true;
            Logger.info(TAG, "onSynWeChatEvent");
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        hideLoading();
        hideEmptyView();
        if (presenter == null) {
            return;
        }
        // onDetach is called on the presenter before the page-1 request, in that order, and a
        // TabConfigEvent is posted after the request.
        presenter.onDetach();
        presenter.onRefresh(page);
        EventBus.getDefault().post(new TabConfigEvent());
    }

    public void unregisterEventBus() {
        // Pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
    }

    public void refreshIfNeeded() {
        // The flag is cleared before refreshing, so one sync event causes at most one refresh.
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }

    public void onDataLoaded(List<Object> data) {
        hideLoading();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter == null) {
            return;
        }
        // An empty or null result keeps whatever is already shown, and the empty view appears only
        // when the adapter has no items at all.
        if (data == null || data.isEmpty()) {
            if (adapter.getItems() != null && adapter.getItems().isEmpty()) {
                showEmptyView();
            }
        } else {
            // Replaces the whole list, moves non-fixed features out, and only then hands the list
            // to the adapter, so filtered entries never appear as rows.
            items.clear();
            items.addAll(data);
            filterFeatures();
            AppContext.instance.clearCache();
            hideEmptyView();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            page++;
        }
    }

    public void onLoadError(String errMsg) {
        hideLoading();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            // On failure, existing rows stay visible; the empty view appears only when nothing was
            // loaded before.
            if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
                hideEmptyView();
            } else {
                showEmptyView();
            }
        }
        Logger.error(TAG, errMsg);
    }


    private boolean needRefresh;

    public void initView(Bundle savedInstanceState) {
        // With no context nothing is built, and adapter, views and featureList stay null, so the
        // other methods skip their UI work.
        if (context == null) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.home_me_view, null);
        featureList = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        adapter.register(HomeMeUserInfo.class, new MeUserInfoItemViewBinder(callback));
        adapter.register(HomeBannerInfo.class, new HomeBannerItemViewBinder());
        // Task rows get the home-me ad position and the extra argument 1.
        adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(AdPositionConstants.positionHomeMe, 1));
        adapter.register(HomeMeFeatures.DataBean.ListBean.class, new HomeMeFeatureItemViewBinder());
        adapter.register(HomeMeDivider.class, new MeDividerViewBinder());
        adapter.register(HomeMeCompany.class, new MeCompanyViewBinder());
        adapter.register(HomeImageTask.class, new HorizontalImageViewBinder());
        adapter.register(HomeImageAdTask.class, new ImageAdViewBinder());
        gamesCenterView = rootView.findViewById(R.id.games_center_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        loadingBar.setVisibility(View.GONE);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        layoutManager = new XLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Without an item animator, notifyItemChanged(0) from a gold update redraws the row
        // without a change animation.
        recyclerView.setItemAnimator(null);
        refreshLayout.setOnRefreshListener(this);
        // A tap on the empty view goes through RefreshClickListener, which can call onRefresh.
        emptyView.setOnClickListener(new RefreshClickListener(this));
        // Registration happens last, after every view is wired, so an event delivered on the main
        // thread finds the adapter ready.
        EventBus.getDefault().register(this);
    }

    private RelativeLayout gamesCenterView;

    public View getRootView() {
        return rootView;
    }

    public View getGamesCenterView() {
        return gamesCenterView;
    }

    public void release() {
    }

    public void openSettings() {
        EventTracker.getInstance().onEvent(AppContext.instance, "51_cdyb_mdsj");
        Intent intent = new Intent(context, UserSettingActivity.class);
        // Passes the ArrayList built by filterFeatures; before initView runs, the extra is null.
        intent.putExtra("HomeMeFeaturesList", (Serializable) featureList);
        context.startActivity(intent);
    }
}
