/*
 * Holds up to three widget parameter objects plus a source and a type. Each lookup takes its value
 * from the first object that is set, in the order draw, grid, user profile. Some lookups skip the
 * later objects: the ad listener and ad code ids read only draw or grid params, and the
 * hide-follow flag reads only draw params. When no object applies, a getter returns null or false,
 * and every setter returns the builder for chaining.
 */
package com.bytedance.sdk.dp.proguard.author;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;

public class DPWidgetParamsBuilder {

    public DPWidgetDrawParams drawParams;
    public DPWidgetGridParams gridParams;
    public DPWidgetUserProfileParam userProfileParams;
    /**
     * Defaults to "others", and type defaults to 1, until the setters change them.
     */
    public String source = "others";
    public int type = 1;

    /**
     * Private, so instances come only from create.
     */
    private DPWidgetParamsBuilder() {

    }

    public static DPWidgetParamsBuilder create() {
        DPWidgetParamsBuilder builder = new DPWidgetParamsBuilder();
        return builder;
    }

    public boolean isHideFollow() {
        // Only draw params carry this flag; grid and user profile params give false.
        if (drawParams != null) {
            return drawParams.mIsHideFollow;
        }
        return false;
    }

    public IDPAdListener getAdListener() {
        if (drawParams != null) {
            return drawParams.mAdListener;
        } else if (gridParams != null) {
            return gridParams.mAdListener;
        }
        return null;
    }

    public IDPDrawListener getDrawListener() {
        // The only lookup besides the luck-view flag and scene that also falls through to the user
        // profile params.
        if (drawParams != null) {
            return drawParams.mListener;
        } else if (gridParams != null) {
            return gridParams.mListener;
        } else if (userProfileParams != null) {
            return userProfileParams.mIDPDrawListener;
        }
        return null;
    }

    public boolean isDisableLuckView() {
        if (drawParams != null) {
            return drawParams.mDisableLuckView;
        } else if (gridParams != null) {
            return gridParams.mDisableLuckView;
        } else if (userProfileParams != null) {
            return userProfileParams.mDisableLuckView;
        } else {
            return false;
        }
    }

    /**
     * Grid params supply their draw ad code id field here; user profile params are never read.
     */
    public String getAdCodeId() {
        if (drawParams != null) {
            return drawParams.mAdCodeId;
        } else if (gridParams != null) {
            return gridParams.mDrawAdCodeId;
        } else {
            return null;
        }
    }

    public DPWidgetParamsBuilder setUserProfileParams(DPWidgetUserProfileParam userProfileParams) {
        this.userProfileParams = userProfileParams;
        return this;
    }

    public String getScene() {
        if (drawParams != null) {
            return drawParams.mScene;
        } else if (gridParams != null) {
            return gridParams.mScene;
        } else if (userProfileParams != null) {
            return userProfileParams.mScene;
        } else {
            return null;
        }
    }

    /**
     * Grid params supply their draw native ad code id, and without draw or grid params the result
     * is null.
     */
    public String getNativeAdCodeId() {
        if (drawParams != null) {
            return drawParams.mNativeAdCodeId;
        } else if (gridParams != null) {
            return gridParams.mDrawNativeAdCodeId;
        } else {
            return null;
        }
    }

    public DPWidgetParamsBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public DPWidgetParamsBuilder setDrawParams(DPWidgetDrawParams drawParams) {
        this.drawParams = drawParams;
        return this;
    }

    public DPWidgetParamsBuilder setType(int type) {
        this.type = type;
        return this;
    }
}
