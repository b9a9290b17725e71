// Stands in for XPopup 2.x's impl.ConfirmPopupView (com.lxj.xpopup, not served): a centred title, text and cancel/confirm buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Uses the given layout when there is one, finding its views by the ids tv_title, tv_content,
 * tv_cancel and tv_confirm; otherwise builds those four views itself. Empty texts keep what the
 * layout shows.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setButtonTexts(CharSequence cancelText, CharSequence confirmText) {
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (popupImplView == null) {
            setImplView(buildDefaultLayout());
            ((ViewGroup) getPopupContentView()).addView(popupImplView);
        }
        TextView titleView = find("tv_title");
        TextView contentView = find("tv_content");
        TextView cancelView = find("tv_cancel");
        TextView confirmView = find("tv_confirm");
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) titleView.setText(title);
            else if (bindLayoutId == 0) titleView.setVisibility(GONE);
        }
        if (contentView != null && !TextUtils.isEmpty(content)) contentView.setText(content);
        if (cancelView != null) {
            if (!TextUtils.isEmpty(cancelText)) cancelView.setText(cancelText);
            if (isHideCancel) cancelView.setVisibility(GONE);
            cancelView.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (confirmView != null) {
            if (!TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);
            confirmView.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                if (popupInfo.autoDismiss) dismiss();
            });
        }
    }

    private TextView find(String idName) {
        if (popupImplView == null) return null;
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id != 0 ? popupImplView.findViewById(id) : null;
        if (view == null) view = popupImplView.findViewWithTag(idName);
        return view instanceof TextView ? (TextView) view : null;
    }

    private View buildDefaultLayout() {
        Context context = getContext();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setTag("tv_title");
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        TextView contentView = new TextView(context);
        contentView.setTag("tv_content");
        contentView.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancelView = new TextView(context);
        cancelView.setTag("tv_cancel");
        cancelView.setText(android.R.string.cancel);
        cancelView.setPadding(pad, 0, pad, 0);
        TextView confirmView = new TextView(context);
        confirmView.setTag("tv_confirm");
        confirmView.setText(android.R.string.ok);
        confirmView.setPadding(pad, 0, 0, 0);
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        return root;
    }
}
