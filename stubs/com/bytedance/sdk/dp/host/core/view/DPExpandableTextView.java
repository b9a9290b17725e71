// Stand-in for the content SDK's DPExpandableTextView: a description that folds to a few lines and expands on tap.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPExpandableTextView extends TextView {
    public enum Status {
        EXPAND,
        CONTRACT
    }

    public interface OnLineCountListener {
        void onLineCountChanged(int lineCount, boolean isOver);
    }

    private static final int MAX_LINES = 2;
    private Status status = Status.CONTRACT;
    private OnLineCountListener lineCountListener;

    public DPExpandableTextView(Context context) {
        this(context, null);
    }

    public DPExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(MAX_LINES);
        setOnClickListener(v -> {
            status = status == Status.EXPAND ? Status.CONTRACT : Status.EXPAND;
            setMaxLines(status == Status.EXPAND ? Integer.MAX_VALUE : MAX_LINES);
        });
    }

    public void setOnLineCountListener(OnLineCountListener listener) {
        lineCountListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (lineCountListener != null && getLayout() != null) {
            int lines = getLayout().getLineCount();
            lineCountListener.onLineCountChanged(lines, lines > MAX_LINES);
        }
    }

    public void setStatus(Status status) {
        this.status = status;
        setMaxLines(status == Status.EXPAND ? Integer.MAX_VALUE : MAX_LINES);
    }

    /** The description text as given. */
    public void setRawContent(String content) {
        setText(content);
    }

    public Status getStatus() {
        return status;
    }

    /** True when the text is longer than the folded lines. */
    public boolean isExpandable() {
        return getLayout() != null && (getLayout().getLineCount() > MAX_LINES
                || getLayout().getEllipsisCount(getLayout().getLineCount() - 1) > 0);
    }
}
