package com.bytedance.sdk.dp.proguard.af;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.base.BaseViewModel;
import com.bytedance.sdk.dp.host.core.buhomepage.viewmodel.DPHomePageViewModel;
import com.bytedance.sdk.dp.proguard.favorite2.UserFocusAdapter;

import java.util.List;

import unnamed.ListenerInterface;

/**
 * 个人-关注: the authors the user follows, each row following or unfollowing them and opening their page.
 */
public class c extends com.bytedance.sdk.dp.host.core.base.c<DPHomePageViewModel, DPWidgetUserProfileParam> {
    private UserFocusAdapter adapter;

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_basic_recycler_view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ttdp_favorite_video_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new UserFocusAdapter(viewModel, mWidgetParam, extraParams);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        viewModel.focusLiveData.observe(getLifecycleOwner(), new Observer<BaseViewModel.Result<List<ListenerInterface>>>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.Result<List<ListenerInterface>> result) {
                if (result != null && result.getState() == BaseViewModel.State.SUCCESS) {
                    adapter.setData(result.getData());
                }
            }
        });
        viewModel.loadFocusList();
    }
}
