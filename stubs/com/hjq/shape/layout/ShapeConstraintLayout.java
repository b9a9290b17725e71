// Stands in for ShapeView's ShapeConstraintLayout (com.hjq.shape, not served): a ConstraintLayout whose background is drawn from its shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.R;

import unnamed.ShapeConstraintLayoutAttrs;
import unnamed.u1b83;

public class ShapeConstraintLayout extends ConstraintLayout {
    private final u1b83 shapeDrawableBuilder;

    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder = u1b83.of(this, attrs, R.styleable.ShapeConstraintLayout, new ShapeConstraintLayoutAttrs());
    }

    public u1b83 getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
