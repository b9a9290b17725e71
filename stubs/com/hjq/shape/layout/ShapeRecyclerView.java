// Stands in for ShapeView's ShapeRecyclerView (com.hjq.shape, not served): a RecyclerView whose background is drawn from its shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.R;

import unnamed.ShapeRecyclerViewAttrs;
import unnamed.u1b83;

public class ShapeRecyclerView extends RecyclerView {
    private final u1b83 shapeDrawableBuilder;

    public ShapeRecyclerView(Context context) {
        this(context, null);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder = u1b83.of(this, attrs, R.styleable.ShapeRecyclerView, new ShapeRecyclerViewAttrs());
    }

    public u1b83 getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
