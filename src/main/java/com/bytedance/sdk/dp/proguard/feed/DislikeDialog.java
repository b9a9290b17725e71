/*
 * Shows a dialog anchored to the bottom of the screen that lists an item's dislike labels as
 * tappable chips. Tapping a chip reports that label to the caller's listener and closes the
 * dialog. The create factory stores the item and the listener first. onCreate then builds the
 * views from that stored item, so setData has to be called before the first show for labels to
 * appear. Tapping the outer area or the close button only dismisses the dialog and never calls the
 * listener. show resizes the window after the superclass has shown it.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.flexlayout.FlexboxLayoutManager;
import com.bytedance.sdk.dp.host.core.flexlayout.e;

import java.util.List;

import unnamed.KeyValueBean;
import unnamed.VideoItem;

public class DislikeDialog extends Dialog {
    /**
     * Item whose dislike list supplies the labels. It is read only when onCreate builds the views,
     * so changing it after the first show does not change the list.
     */
    private VideoItem mDislikeData;
    private DislikeListener mListener;

    public DislikeDialog(@NonNull Context context) {
        // The style resource sets the dialog's theme. Window position and size are set later, in
        // show.
        super(context, R.style.ttdp_news_dislike_dialog);
    }

    public static DislikeDialog create(Context context, VideoItem vod, DislikeListener listener) {
        DislikeDialog dialog = new DislikeDialog(context);
        // Both setters return this, so they can be chained.
        dialog.setData(vod).
                setListener(listener);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_layout_dislike_label_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setupViews();
    }

    private void setupViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ttdp_dislike_label_recyclerview);
        // With no item, or a null or empty list, the RecyclerView gets no layout manager or
        // adapter and shows nothing. The dismiss handlers below are still installed.
        if (mDislikeData != null) {
            List<KeyValueBean> dislikeBeanList = mDislikeData.getDislikeList();
            if (dislikeBeanList != null && !dislikeBeanList.isEmpty()) {
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
                flexboxLayoutManager.ᓒ(1);
                flexboxLayoutManager.ᗊ(0);
                flexboxLayoutManager.ᠪ(0);
                recyclerView.setLayoutManager(flexboxLayoutManager);

                DislikeLabelAdapter adapter = new DislikeLabelAdapter(dislikeBeanList);
                // The adapter's callback first forwards the tapped label to the caller's listener,
                // if one is set, and then closes the dialog. A single tap therefore produces at
                // most one report.
                adapter.setListener(new DislikeListener() {
                    @Override
                    public void onDislike(KeyValueBean bean) {
                        if (mListener != null) {
                            mListener.onDislike(bean);
                        }
                        dismiss();
                    }
                });
                recyclerView.setAdapter(adapter);
                e dividerItemDecoration = new e(getContext());
                // Transparent spacer between labels
                ShapeDrawable verticalDivider = new ShapeDrawable(new RectShape());
                // An intrinsic width of 20 px with alpha 0 leaves empty space of that width
                // between labels instead of drawing a line.
                verticalDivider.setIntrinsicWidth(20);
                verticalDivider.setAlpha(0);
                dividerItemDecoration.ᰐ(verticalDivider);
                recyclerView.addItemDecoration(dividerItemDecoration);
            }
        }

        // The view with id ttdp_outside and the close button both dismiss the dialog without
        // notifying the listener.
        findViewById(R.id.ttdp_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.ttdp_news_dislike_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Attributes are changed after super.show, so the window already exists. Any failure while
        // resizing is swallowed, and the window keeps its default size.
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams p = getWindow().getAttributes();
                // Anchors the dialog to the bottom at full width and content height. The decor
                // padding is removed so the dialog spans from edge to edge.
                p.gravity = Gravity.BOTTOM;
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(p);
            } catch (Throwable throwable) {
            }
        }
    }

    public DislikeDialog setData(VideoItem data) {
        mDislikeData = data;
        return this;
    }

    public DislikeDialog setListener(DislikeListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Callback that receives the label the user picked. The bean is null when the list holds a
     * null entry.
     */
    interface DislikeListener {
        void onDislike(KeyValueBean bean);
    }

    /**
     * Binds each KeyValueBean to a label inflated from ttdp_dislike_label. The list is kept as
     * passed in, not copied.
     */
    private static class DislikeLabelAdapter extends RecyclerView.Adapter {
        private final List<KeyValueBean> mLabels;
        private DislikeListener listener;

        DislikeLabelAdapter(List<KeyValueBean> bean) {
            mLabels = bean;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return mLabels == null ? 0 : mLabels.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindLabel((LabelViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createLabelHolder(parent, viewType);
        }

        @NonNull
        public LabelViewHolder createLabelHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new LabelViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ttdp_dislike_label, viewGroup, false));
        }

        public void setListener(DislikeListener listener) {
            this.listener = listener;
        }

        public void bindLabel(@NonNull LabelViewHolder holder, int position) {
            // The row's root must be a FrameLayout whose first child is the TextView. A null bean
            // skips setText, so the row keeps any earlier text, but it still gets a click handler
            // that reports null.
            KeyValueBean bean = mLabels.get(position);
            FrameLayout frameLayout = (FrameLayout) holder.itemView;
            TextView textView = (TextView) frameLayout.getChildAt(0);
            if (bean != null) {
                textView.setText(bean.getValue());
            }
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDislike(bean);
                    }
                }
            });
        }
    }

    private static class LabelViewHolder extends RecyclerView.ViewHolder {
        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
