// Stand-in for the content SDK's DPBanner: a ViewPager of banner pages built by an item factory.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class DPBanner extends FrameLayout {
    /** One banner page's data. */
    public interface Banner<T> {
    }

    /** One banner page's data (the name the item factory gets). */
    public interface BannerItem<T> extends Banner<T> {
    }

    /** Builds the view of one page. */
    public interface ItemFactory {
        View createView(ViewGroup parent, int position, BannerItem item);
    }

    private final ViewPager pager;
    private final List<BannerItem> items = new ArrayList<>();
    private ItemFactory factory;

    public DPBanner(Context context) {
        this(context, null);
    }

    public DPBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View v = factory == null ? new View(container.getContext())
                        : factory.createView(container, position, items.get(position));
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setItemFactory(ItemFactory factory) {
        this.factory = factory;
    }

    public void setDataList(List<? extends BannerItem> list) {
        items.clear();
        if (list != null) items.addAll(list);
        pager.getAdapter().notifyDataSetChanged();
    }

    public int getRealCount() {
        return items.size();
    }

    public void setCurrentItem(int position) {
        pager.setCurrentItem(position, false);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.clearOnPageChangeListeners();
        if (listener != null) pager.addOnPageChangeListener(listener);
    }
}
