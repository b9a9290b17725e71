/*
 * Fills the coupon card from a CouponAdItem. bind finds the card's views, returns early if there
 * is no coupon, and otherwise sets the type text, the amount and the validity range before showing
 * the card. The validity dates are reparsed from yyyy-MM-dd and shown as yyyy.MM.dd. Before bind
 * the card field is null, so hideViews does nothing and getVisibleViews lists a null entry.
 * Progress is ignored, and the animated view is the whole root.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.utils.LG;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AdItem;
import unnamed.CouponAdItem;

/**
 * 优惠券广告 holder
 */
public class DrawAdCouponHolder extends DrawAdCardHolder {
    private View couponLayout;
    private TextView amountText;
    private TextView typeText;
    private TextView validityText;

    public DrawAdCouponHolder(View rootView, AdItem adData) {
        super(rootView, adData);
    }

    @Override
    public List<View> getVisibleViews() {
        List<View> views = new ArrayList<>();
        views.add(couponLayout);
        return views;
    }

    @Override
    public void hideViews() {
        if (couponLayout != null) {
            couponLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(long progress, long duration) {
    }

    @Override
    public List<View> getAnimatedViews() {
        List<View> views = new ArrayList<>();
        views.add(rootView);
        return views;
    }

    @Override
    public void bind() {
        couponLayout = rootView.findViewById(R.id.ttdp_draw_item_video_ad_coupon_layout);
        couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_rmb);
        amountText = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_amount);
        typeText = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_type);
        validityText = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_expired);
        // The cast requires adData to be a CouponAdItem; any other AdItem kind throws
        // ClassCastException here.
        CouponAdItem couponAdItem = (CouponAdItem) adData;
        CouponAdItem.CouponInfo coupon = couponAdItem.getCoupon();
        // Without coupon data the card's visibility is left as it was.
        if (coupon == null) {
            return;
        }
        // Coupon types other than 22 and 26 leave the type text unchanged.
        if (coupon.type == 22) {
            typeText.setText("无门槛");
        } else if (coupon.type == 26) {
            typeText.setText(String.format("满%s可用", coupon.threshold));
        }
        amountText.setText(String.valueOf(coupon.amount));
        // A fixed locale keeps parsing and formatting independent of the device locale.
        SimpleDateFormat parseValidityDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat formatValidityDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Date startDate = null;
        Date endDate = null;
        // Both dates are parsed in one try, so a bad start date skips the end date too. In that
        // case the validity text is left unchanged and only a log line records the failure.
        try {
            startDate = parseValidityDateFormat.parse(coupon.startTime);
            endDate = parseValidityDateFormat.parse(coupon.endTime);
        } catch (ParseException e) {
            LG.e("Parse coupon validity period failed: " + e);
        }
        if (startDate != null && endDate != null) {
            validityText.setText(String.format("有效期 %s至%s", formatValidityDateFormat.format(startDate), formatValidityDateFormat.format(endDate)));
        }

        couponLayout.setVisibility(View.VISIBLE);
    }
}
