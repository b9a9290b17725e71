// Stands in for ShapeView's ShapeTextView (com.hjq.shape, not served): a TextView whose background is drawn from its shape_* attributes and whose text takes the shape_text* colours.
package com.hjq.shape.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.shape.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShapeTextViewAttrs;
import unnamed.u1b83;

public class ShapeTextView extends TextView {
    private final u1b83 shapeDrawableBuilder;
    private int[] textGradientColors;
    private boolean textGradientVertical;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        ShapeTextViewAttrs styleable = new ShapeTextViewAttrs();
        try {
            shapeDrawableBuilder = new u1b83(this, a, styleable);
            readTextColors(a, styleable);
        } finally {
            a.recycle();
        }
    }

    public u1b83 getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }

    /** The text colours, at the indices that ShapeTextViewAttrs gives under its IntSettings names. */
    private void readTextColors(TypedArray a, ShapeTextViewAttrs s) {
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        addState(a, s.getMinWidth(), android.R.attr.state_pressed, states, colors);
        addState(a, s.getEndMargin(), -android.R.attr.state_enabled, states, colors);
        addState(a, s.getMaxHeight(), android.R.attr.state_focused, states, colors);
        addState(a, s.getElevation(), android.R.attr.state_selected, states, colors);
        int normal = s.getTopMargin();
        if (a.hasValue(normal) || !states.isEmpty()) {
            states.add(new int[]{});
            colors.add(a.hasValue(normal) ? a.getColor(normal, 0) : getCurrentTextColor());
            int[] colorArray = new int[colors.size()];
            for (int i = 0; i < colorArray.length; i++) colorArray[i] = colors.get(i);
            setTextColor(new ColorStateList(states.toArray(new int[0][]), colorArray));
        }
        int start = s.getBottomMargin();
        int center = s.getCornerRadius();
        int end = s.getMinHeight();
        if (a.hasValue(start) && a.hasValue(end)) {
            textGradientColors = a.hasValue(center)
                    ? new int[]{a.getColor(start, 0), a.getColor(center, 0), a.getColor(end, 0)}
                    : new int[]{a.getColor(start, 0), a.getColor(end, 0)};
            textGradientVertical = a.getInt(s.getStrokeWidth(), 0) == 1;
        }
    }

    private static void addState(TypedArray a, int index, int state, List<int[]> states, List<Integer> colors) {
        if (a.hasValue(index)) {
            states.add(new int[]{state});
            colors.add(a.getColor(index, 0));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (textGradientColors != null) {
            getPaint().setShader(new LinearGradient(0, 0, textGradientVertical ? 0 : w, textGradientVertical ? h : 0,
                    textGradientColors, null, Shader.TileMode.CLAMP));
        }
    }
}
