/*
 * Shows RedEnvelopesFragment full screen and reports this screen's lifetime over EventBus.
 * Creation posts RedEnvelopeStateEvent(false), and finishing posts RedEnvelopeStateEvent(true)
 * followed by RedPacketRainEvent(false), so subscribers can react to the screen opening and
 * closing.
 */
package com.garrilix.walk.plays.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrilix.common.base.BaseFragmentActivity;
import com.garrilix.common.event.RedPacketRainEvent;
import com.garrilix.common.event.RedEnvelopeStateEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.plays.fragment.RedEnvelopesFragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventTracker;

@Route(path = "/test/RedEnvelopesActivity")
public class RedEnvelopesActivity extends BaseFragmentActivity {

    private RedEnvelopesFragment fragment;

    private void initFragment() {

        // Keeps any fragment already held, so a repeat call does not create a second instance.
        if (fragment == null) {
            fragment = RedEnvelopesFragment.newInstance(false);
        }

        loadRootFragment(fragment, R.id.content);
    }

    @Override
    public void finish() {
        // The close events are posted after super.finish().
        super.finish();
        EventBus.getDefault().post(new RedEnvelopeStateEvent(true));
        EventBus.getDefault().post(new RedPacketRainEvent(false));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted before the layout or fragment exists, so subscribers hear of the screen before
        // anything is shown.
        EventBus.getDefault().post(new RedEnvelopeStateEvent(false));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be set before initFragment so that R.id.content can be resolved as the
        // fragment's container.
        setContentView(R.layout.activity_fragment);
        initFragment();
        EventTracker.getInstance().onEvent(this, "count_into_fanpai");
    }
}
