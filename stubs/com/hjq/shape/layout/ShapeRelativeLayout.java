// Stands in for ShapeView's ShapeRelativeLayout (com.hjq.shape, not served): a RelativeLayout whose background is drawn from its shape_* attributes (the same set as ShapeFrameLayout's, read with its styleable).
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.hjq.shape.R;

import unnamed.ShapeFrameLayoutAttrs;
import unnamed.u1b83;

public class ShapeRelativeLayout extends RelativeLayout {
    private final u1b83 shapeDrawableBuilder;

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder = u1b83.of(this, attrs, R.styleable.ShapeFrameLayout, new ShapeFrameLayoutAttrs());
    }

    public u1b83 getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
