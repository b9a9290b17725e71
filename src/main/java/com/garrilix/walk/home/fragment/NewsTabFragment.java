package com.garrilix.walk.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.walk.home.presenter.DpRewardPresenter;

import java.util.Map;

import unnamed.KvStore;

/**
 * The home host's content tab: holds the content SDK's news feed, created through its widget factory
 * once the SDK is started, and the reward circle that each content opened fills.
 */
public class NewsTabFragment extends Fragment {

    private DpRewardPresenter rewardPresenter;

    private static final String KEY_CONTAINER_ID = "news_container_id";

    /** The feed's container id, kept for the page's whole life so a restored feed finds its container. */
    private int containerId = View.NO_ID;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        rewardPresenter = DpRewardPresenter.getInstance(requireActivity());
        rewardPresenter.onSaveInstanceState(savedInstanceState);
    }

    /** The home host tells the page when its tab is selected or left: the circle shows with it. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rewardPresenter == null) {
            return;
        }
        // The day whose rounds are all done (KEY_DP_REWARD) has no circle.
        if (isVisibleToUser && !DateUtils.getToday().equals(KvStore.getString("KEY_DP_REWARD", ""))) {
            rewardPresenter.onViewShown(requireActivity());
        } else {
            rewardPresenter.onViewHidden();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rewardPresenter.onDestroy();
        rewardPresenter = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        root.setId(containerId);
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(view.getId()) == null) {
            // The content SDK is started before its first widget (the app starts it nowhere else).
            DPSdk.init(view.getContext().getApplicationContext(), null, null);
            DPWidgetNewsParams params = DPWidgetNewsParams.obtain();
            // Rows with the round-corner style ask for a dislike reason and report it to the server.
            params.mRoundCornerStyle = true;
            // The video tab plays a video row in the draw (full-screen video) page.
            params.mVideoJumpDraw = true;
            params.mListener = new IDPNewsListener() {
                @Override
                public void onDPNewsItemClick(Map<String, Object> map) {
                    if (rewardPresenter != null) {
                        rewardPresenter.dismissDialog();
                    }
                }
            };
            getChildFragmentManager().beginTransaction()
                    .replace(view.getId(), DPSdk.factory().createNewsTabs(params).getFragment())
                    .commitNow();
        }
    }
}
