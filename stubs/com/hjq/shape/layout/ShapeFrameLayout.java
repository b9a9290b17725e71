// Stands in for ShapeView's ShapeFrameLayout (com.hjq.shape, not served): a FrameLayout whose background is drawn from its shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hjq.shape.R;

import unnamed.ShapeFrameLayoutAttrs;
import unnamed.u1b83;

public class ShapeFrameLayout extends FrameLayout {
    private final u1b83 shapeDrawableBuilder;

    public ShapeFrameLayout(Context context) {
        this(context, null);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder = u1b83.of(this, attrs, R.styleable.ShapeFrameLayout, new ShapeFrameLayoutAttrs());
    }

    public u1b83 getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
