package com.garrilix.walk.home.activity;

import android.app.Activity;

import org.junit.rules.ExternalResource;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The pages a test opened: after the test each one still alive is destroyed, so that no leaked window takes a later test's frames. */
public class OpenedPages extends ExternalResource {
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    public <T extends Activity> ActivityController<T> add(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    @Override
    protected void after() {
        for (ActivityController<? extends Activity> controller : opened) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }
}
