package com.garrilix.walk.home.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrilix.common.base.BaseActivity;
import com.garrilix.walk.home.fragment.AtmWithDrawFragment;

/** The withdraw ("ATM") page: hosts AtmWithDrawFragment; answers RESULT_OK once a withdrawal went through. */
@Route(path = "/b_walk_feed/AtmWithDrawActivity")
public class AtmWithDrawActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        if (savedInstanceState == null) {
            AtmWithDrawFragment fragment = new AtmWithDrawFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
        }
    }
}
