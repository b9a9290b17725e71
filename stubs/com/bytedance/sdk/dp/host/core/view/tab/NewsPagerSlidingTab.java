// Stand-in for the content SDK's NewsPagerSlidingTab: the channel tab strip over the news pager.
package com.bytedance.sdk.dp.host.core.view.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class NewsPagerSlidingTab extends HorizontalScrollView {
    /** One tab: its title and its channel category. */
    public static class Tab {
        private String text;
        private final String category;

        public Tab(String text, String category) {
            this.text = text;
            this.category = category;
        }

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getCategory() { return category; }
    }

    private final LinearLayout strip;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener outer;
    private int colorNormal = Color.DKGRAY;
    private int colorSelected = Color.RED;
    private int textSize = 16;

    public NewsPagerSlidingTab(Context context) {
        this(context, null);
    }

    public NewsPagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
                if (outer != null) outer.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float offset, int px) {
                if (outer != null) outer.onPageScrolled(position, offset, px);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outer != null) outer.onPageScrollStateChanged(state);
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter titles. */
    public void notifyDataSetChanged() {
        strip.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(adapter.getPageTitle(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setPadding(24, 12, 24, 12);
            tv.setOnClickListener(v -> pager.setCurrentItem(index));
            strip.addView(tv);
        }
        updateSelection(pager.getCurrentItem());
    }

    private void updateSelection(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == position ? colorSelected : colorNormal);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) { outer = l; }
    public void setTabTextColorNormal(int color) { colorNormal = color; updateSelection(pager == null ? 0 : pager.getCurrentItem()); }
    public void setTabTextColorSelected(int color) { colorSelected = color; updateSelection(pager == null ? 0 : pager.getCurrentItem()); }
    public void setTextSize(int px) { textSize = px; }
    public void setIndicatorColor(int color) {}
    public void setIndicatorWidth(int px) {}
    public void setEnableIndicatorAnim(boolean enable) {}
    public void setRoundCornor(boolean round) {}
}
