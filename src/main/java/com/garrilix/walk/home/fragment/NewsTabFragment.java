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

/**
 * The home host's content tab: holds the content SDK's news feed, created through its widget factory
 * once the SDK is started.
 */
public class NewsTabFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        return root;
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
            getChildFragmentManager().beginTransaction()
                    .replace(view.getId(), DPSdk.factory().createNewsTabs(params).getFragment())
                    .commitNow();
        }
    }
}
