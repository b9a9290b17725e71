// Stands in for ShapeView's ShapeFrameLayout (com.hjq.shape, not served): a FrameLayout whose background is drawn from its shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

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
        shapeDrawableBuilder = new u1b83(this, attrs);
    }

    public u1b83 getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
