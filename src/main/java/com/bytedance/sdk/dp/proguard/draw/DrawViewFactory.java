/*
 * Holds a card type, a view and an ad item, and builds the matching ad card holder when create is
 * called.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import unnamed.AdItem;

class DrawViewFactory {
    private final int mType;
    private final View mView;
    private final AdItem mArg;

    DrawViewFactory(int type, View view, AdItem arg) {
        this.mType = type;
        this.mView = view;
        this.mArg = arg;
    }

    DrawAdCardHolder create() {
        switch (mType) {
            case 1:
                return new DrawAdEnterLiveHolder(mView, mArg);
            case 2:
                return new DrawAdLiveHolder(mView, mArg);
            case 3:
                return new DrawAdCouponHolder(mView, mArg);
        }
        // Types other than 1, 2 and 3 produce null, so callers must check the result.
        return null;
    }
}
