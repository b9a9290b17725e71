// Stand-in for NetEase YiDun one-click login's UnifyUiConfig: keeps the auth page settings the code makes.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UnifyUiConfig {

    /** A view added to the auth page, with its id, position kind and click listener. */
    public static class CustomView {
        public final View view;
        public final String viewId;
        public final int positionType;
        public final LoginUiHelper.CustomViewListener listener;

        CustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            this.view = view;
            this.viewId = viewId;
            this.positionType = positionType;
            this.listener = listener;
        }
    }

    private final Map<String, Object> values;
    private final List<CustomView> customViews;

    private UnifyUiConfig(Builder b) {
        values = Collections.unmodifiableMap(new LinkedHashMap<>(b.values));
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
    }

    public Object get(String name) {
        return values.get(name);
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        public Builder setStatusBarColor(int value) {
            values.put("statusBarColor", value);
            return this;
        }

        public Builder setNavigationHeight(int value) {
            values.put("navigationHeight", value);
            return this;
        }

        public Builder setNavTitleSize(int value) {
            values.put("navTitleSize", value);
            return this;
        }

        public Builder setNavigationIconGravity(int value) {
            values.put("navigationIconGravity", value);
            return this;
        }

        public Builder setNavigationTitleColor(int value) {
            values.put("navigationTitleColor", value);
            return this;
        }

        public Builder setNavigationIconMargin(int value) {
            values.put("navigationIconMargin", value);
            return this;
        }

        public Builder setMaskNumberColor(int value) {
            values.put("maskNumberColor", value);
            return this;
        }

        public Builder setMaskNumberSize(int value) {
            values.put("maskNumberSize", value);
            return this;
        }

        public Builder setMaskNumberTopYOffset(int value) {
            values.put("maskNumberTopYOffset", value);
            return this;
        }

        public Builder setSloganSize(int value) {
            values.put("sloganSize", value);
            return this;
        }

        public Builder setSloganColor(int value) {
            values.put("sloganColor", value);
            return this;
        }

        public Builder setSloganTopYOffset(int value) {
            values.put("sloganTopYOffset", value);
            return this;
        }

        public Builder setLoginBtnTextColor(int value) {
            values.put("loginBtnTextColor", value);
            return this;
        }

        public Builder setLoginBtnWidth(int value) {
            values.put("loginBtnWidth", value);
            return this;
        }

        public Builder setLoginBtnHeight(int value) {
            values.put("loginBtnHeight", value);
            return this;
        }

        public Builder setLoginBtnTextSize(int value) {
            values.put("loginBtnTextSize", value);
            return this;
        }

        public Builder setLoginBtnTopYOffset(int value) {
            values.put("loginBtnTopYOffset", value);
            return this;
        }

        public Builder setPrivacyTextColor(int value) {
            values.put("privacyTextColor", value);
            return this;
        }

        public Builder setPrivacyProtocolColor(int value) {
            values.put("privacyProtocolColor", value);
            return this;
        }

        public Builder setPrivacySize(int value) {
            values.put("privacySize", value);
            return this;
        }

        public Builder setPrivacyBottomYOffset(int value) {
            values.put("privacyBottomYOffset", value);
            return this;
        }

        public Builder setPrivacyMarginLeft(int value) {
            values.put("privacyMarginLeft", value);
            return this;
        }

        public Builder setPrivacyMarginRight(int value) {
            values.put("privacyMarginRight", value);
            return this;
        }

        public Builder setPrivacyTextMarginLeft(int value) {
            values.put("privacyTextMarginLeft", value);
            return this;
        }

        public Builder setPrivacyTextLayoutGravity(int value) {
            values.put("privacyTextLayoutGravity", value);
            return this;
        }

        public Builder setPrivacyCheckBoxWidth(int value) {
            values.put("privacyCheckBoxWidth", value);
            return this;
        }

        public Builder setPrivacyCheckBoxHeight(int value) {
            values.put("privacyCheckBoxHeight", value);
            return this;
        }

        public Builder setCheckBoxGravity(int value) {
            values.put("checkBoxGravity", value);
            return this;
        }

        public Builder setProtocolPageNavColor(int value) {
            values.put("protocolPageNavColor", value);
            return this;
        }

        public Builder setStatusBarDarkColor(boolean value) {
            values.put("statusBarDarkColor", value);
            return this;
        }

        public Builder setNavTitleBold(boolean value) {
            values.put("navTitleBold", value);
            return this;
        }

        public Builder setHideLogo(boolean value) {
            values.put("hideLogo", value);
            return this;
        }

        public Builder setPrivacyTextGravityCenter(boolean value) {
            values.put("privacyTextGravityCenter", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("privacyState", value);
            return this;
        }

        public Builder setHidePrivacySmh(boolean value) {
            values.put("hidePrivacySmh", value);
            return this;
        }

        public Builder setProtocolDialogMode(boolean value) {
            values.put("protocolDialogMode", value);
            return this;
        }

        public Builder setNavigationTitle(String value) {
            values.put("navigationTitle", value);
            return this;
        }

        public Builder setNavigationIcon(String value) {
            values.put("navigationIcon", value);
            return this;
        }

        public Builder setLoginBtnText(String value) {
            values.put("loginBtnText", value);
            return this;
        }

        public Builder setLoginBtnBackgroundRes(String value) {
            values.put("loginBtnBackgroundRes", value);
            return this;
        }

        public Builder setPrivacyTextStart(String value) {
            values.put("privacyTextStart", value);
            return this;
        }

        public Builder setProtocolText(String value) {
            values.put("protocolText", value);
            return this;
        }

        public Builder setProtocolLink(String value) {
            values.put("protocolLink", value);
            return this;
        }

        public Builder setProtocol2Text(String value) {
            values.put("protocol2Text", value);
            return this;
        }

        public Builder setProtocol2Link(String value) {
            values.put("protocol2Link", value);
            return this;
        }

        public Builder setPrivacyTextEnd(String value) {
            values.put("privacyTextEnd", value);
            return this;
        }

        public Builder setCheckedImageName(String value) {
            values.put("checkedImageName", value);
            return this;
        }

        public Builder setUnCheckedImageName(String value) {
            values.put("unCheckedImageName", value);
            return this;
        }

        public Builder setBackgroundImage(String value) {
            values.put("backgroundImage", value);
            return this;
        }

        public Builder setProtocolBackgroundImage(String value) {
            values.put("protocolBackgroundImage", value);
            return this;
        }

        public Builder setMaskNumberTypeface(Typeface value) {
            values.put("maskNumberTypeface", value);
            return this;
        }

        public Builder setProtocolPageNavTitle(String cmTitle, String cuTitle, String ctTitle) {
            values.put("protocolPageNavTitle", new String[]{cmTitle, cuTitle, ctTitle});
            return this;
        }

        public Builder setDialogMode(boolean dialogMode, int width, int height, int x, int y, boolean bottom) {
            values.put("dialogMode", dialogMode);
            values.put("dialogSize", new int[]{width, height, x, y});
            values.put("dialogBottom", bottom);
            return this;
        }

        public Builder setActivityTranslateAnimation(String enterAnim, String exitAnim) {
            values.put("activityEnterAnimation", enterAnim);
            values.put("activityExitAnimation", exitAnim);
            return this;
        }

        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            customViews.add(new CustomView(view, viewId, positionType, listener));
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
