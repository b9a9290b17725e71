package com.garrilix.walk.plays.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garrilix.common.base.BaseFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.plays.fragment.CashRedEnvelopeFragment;

/** The cash red packet (百元现金红包) screen: shows a CashRedEnvelopeFragment in R.id.content. */
public class CashRedEnvelopeActivity extends BaseFragmentActivity {

    private CashRedEnvelopeFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (fragment == null) {
            fragment = new CashRedEnvelopeFragment();
        }
        loadRootFragment(fragment, R.id.content);
    }
}
