// Stands in for ShapeView's ShapeLinearLayout (com.hjq.shape, not served): a LinearLayout whose background is drawn from its shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hjq.shape.R;

import unnamed.ShapeLinearLayoutAttrs;
import unnamed.u1b83;

public class ShapeLinearLayout extends LinearLayout {
    private final u1b83 shapeDrawableBuilder;

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder = u1b83.of(this, attrs, R.styleable.ShapeLinearLayout, new ShapeLinearLayoutAttrs());
    }

    public u1b83 getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
