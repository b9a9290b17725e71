// Stand-in for the content SDK's DrawPagerBase: the pager adapter of the full-screen video feed, one holder a page.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are kept in a list; each page gets a holder from {@link #onCreateViewHolder} and is bound through
 * {@link #bindViewHolder}. The selected page is bound with isSelected = true.
 */
public abstract class DrawPagerBase extends PagerAdapter {
    /** A page's holder. */
    public static class ViewHolder {
        public View itemView;
        int position = -1;

        public View getItemView() {
            return itemView;
        }

        @SuppressWarnings("unchecked")
        protected <T extends View> T findViewById(int id) {
            return (T) itemView.findViewById(id);
        }

        /** Makes the page's view. */
        protected View create(ViewGroup parent) {
            return new View(parent.getContext());
        }

        void unbind() {
        }
    }

    /**
     * A holder with a layout and data of type DT. Subclasses give the layout (an id or a View) and fill the
     * hooks under the names they use: the init hooks run once after the view is made, the bind hooks on each
     * bind, the release hooks when the page leaves.
     */
    public static class PageHolder<DT> extends ViewHolder {
        protected Object getLayoutId() { return null; }
        protected Object getLayout() { return null; }

        protected void onInit(DT data, int position, @NonNull View view) {}
        protected void initView(DT data, int position, @NonNull View view) {}
        protected void initViews(DT data, int position, @NonNull View view) {}
        protected void bindViews(DT data, int position, @NonNull View view) {}
        protected void bindLiveFrame(DT data, int position, @NonNull View view) {}

        protected void onBind(boolean selected, DT data, int position, @NonNull View view) {}
        protected void bindData(boolean selected, DT data, int position, @NonNull View view) {}
        protected void bindHolder(boolean selected, DT data, int position, @NonNull View view) {}
        protected void onBindItem(boolean selected, DT data, int position, @NonNull View view) {}

        protected void onUnbind() {}
        protected void onRecycle() {}
        protected void onRecycled() {}
        protected void releaseAd() {}
        protected void onRelease2() {}

        private boolean initialized;

        @Override
        protected View create(ViewGroup parent) {
            Object layout = getLayoutId();
            if (layout == null) layout = getLayout();
            if (layout instanceof View) return (View) layout;
            if (layout instanceof Integer) {
                return LayoutInflater.from(parent.getContext()).inflate((Integer) layout, parent, false);
            }
            return super.create(parent);
        }

        @SuppressWarnings("unchecked")
        void bind(Object item, int position, boolean selected) {
            DT data = (DT) item;
            if (!initialized) {
                initialized = true;
                onInit(data, position, itemView);
                initView(data, position, itemView);
                initViews(data, position, itemView);
                bindViews(data, position, itemView);
                bindLiveFrame(data, position, itemView);
            }
            onBind(selected, data, position, itemView);
            bindData(selected, data, position, itemView);
            bindHolder(selected, data, position, itemView);
            onBindItem(selected, data, position, itemView);
        }

        @Override
        void unbind() {
            onUnbind();
            onRecycle();
            onRecycled();
            releaseAd();
            onRelease2();
        }
    }

    protected final List<Object> mDataList = new ArrayList<>();
    private int selected;
    protected final Context mContext;

    public DrawPagerBase(Context context) {
        mContext = context;
    }

    protected abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, int position);

    protected abstract void bindViewHolder(ViewHolder holder, Object item, int position, boolean isSelected);

    protected int getItemViewType(int position) {
        return 0;
    }

    public Object getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    /** The item at a position, or null; unlike getItem, subclasses do not hook it. */
    public Object getData(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public List<Object> getDataList() {
        return mDataList;
    }

    /** Pages from the position on were removed from the list. */
    public void notifyItemsRemoved(int position, int count) {
        notifyDataSetChanged();
    }

    public void onAppend(List list) {
        if (list != null) mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void onReset(List list) {
        mDataList.clear();
        if (list != null) mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void onInsert(int position, List list) {
        if (list != null) mDataList.addAll(Math.max(0, Math.min(position, mDataList.size())), list);
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        selected = position;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object instanceof ViewHolder && ((ViewHolder) object).itemView == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewHolder holder = onCreateViewHolder(container, getItemViewType(position), position);
        if (holder == null) holder = new ViewHolder();
        holder.itemView = holder.create(container);
        holder.position = position;
        container.addView(holder.itemView);
        Object item = getItem(position);
        if (holder instanceof PageHolder) ((PageHolder<?>) holder).bind(item, position, position == selected);
        bindViewHolder(holder, item, position, position == selected);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewHolder holder = (ViewHolder) object;
        holder.unbind();
        container.removeView(holder.itemView);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
