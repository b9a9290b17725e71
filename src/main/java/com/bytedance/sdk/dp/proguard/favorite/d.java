package com.bytedance.sdk.dp.proguard.favorite;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.host.core.base.c;
import com.bytedance.sdk.dp.host.core.buhomepage.viewmodel.DPHomePageViewModel;

/**
 * 个人主页: the user's liked videos full screen, with the row that goes to the videos at its top.
 */
public class d extends c<DPHomePageViewModel, DPWidgetUserProfileParam> {

    @Override
    protected Object getLayoutId() {
        FrameLayout root = new FrameLayout(getContext());
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    protected void initView(View view) {
        FavoriteVideoFragment likes = new FavoriteVideoFragment(true, null);
        likes.ᴠ(mWidgetParam, extraParams);
        getChildFragmentManager().beginTransaction().replace(view.getId(), likes).commit();
    }
}
