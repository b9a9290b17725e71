// Stands in for ShapeView's ShapeView (com.hjq.shape, not served): a View whose background is drawn from its shape_* attributes (the same set as ShapeFrameLayout's, read with its styleable).
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;

import unnamed.ShapeFrameLayoutAttrs;
import unnamed.u1b83;

public class ShapeView extends View {
    private final u1b83 shapeDrawableBuilder;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder = u1b83.of(this, attrs, R.styleable.ShapeFrameLayout, new ShapeFrameLayoutAttrs());
    }

    public u1b83 getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
