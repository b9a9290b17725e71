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
import java.util.Arrays;
import java.util.List;

import unnamed.u1b83;

public class ShapeTextView extends TextView {
    private static final int[] TEXT_ATTRS = {
            R.attr.shape_textColor, R.attr.shape_textPressedColor, R.attr.shape_textDisabledColor,
            R.attr.shape_textFocusedColor, R.attr.shape_textSelectedColor,
            R.attr.shape_textStartColor, R.attr.shape_textCenterColor, R.attr.shape_textEndColor,
            R.attr.shape_textGradientOrientation};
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
        shapeDrawableBuilder = new u1b83(this, attrs);
        readTextColors(attrs);
    }

    public u1b83 getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }

    private void readTextColors(AttributeSet attrs) {
        int[] sorted = TEXT_ATTRS.clone();
        Arrays.sort(sorted);
        TypedArray a = getContext().obtainStyledAttributes(attrs, sorted);
        try {
            int normal = Arrays.binarySearch(sorted, R.attr.shape_textColor);
            List<int[]> states = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            addState(a, sorted, R.attr.shape_textPressedColor, android.R.attr.state_pressed, states, colors);
            addState(a, sorted, R.attr.shape_textDisabledColor, -android.R.attr.state_enabled, states, colors);
            addState(a, sorted, R.attr.shape_textFocusedColor, android.R.attr.state_focused, states, colors);
            addState(a, sorted, R.attr.shape_textSelectedColor, android.R.attr.state_selected, states, colors);
            if (a.hasValue(normal) || !states.isEmpty()) {
                states.add(new int[]{});
                colors.add(a.hasValue(normal) ? a.getColor(normal, 0) : getCurrentTextColor());
                int[] colorArray = new int[colors.size()];
                for (int i = 0; i < colorArray.length; i++) colorArray[i] = colors.get(i);
                setTextColor(new ColorStateList(states.toArray(new int[0][]), colorArray));
            }
            int start = Arrays.binarySearch(sorted, R.attr.shape_textStartColor);
            int center = Arrays.binarySearch(sorted, R.attr.shape_textCenterColor);
            int end = Arrays.binarySearch(sorted, R.attr.shape_textEndColor);
            if (a.hasValue(start) && a.hasValue(end)) {
                textGradientColors = a.hasValue(center)
                        ? new int[]{a.getColor(start, 0), a.getColor(center, 0), a.getColor(end, 0)}
                        : new int[]{a.getColor(start, 0), a.getColor(end, 0)};
                textGradientVertical = a.getInt(Arrays.binarySearch(sorted, R.attr.shape_textGradientOrientation), 0) == 1;
            }
        } finally {
            a.recycle();
        }
    }

    private static void addState(TypedArray a, int[] sorted, int attr, int state, List<int[]> states, List<Integer> colors) {
        int index = Arrays.binarySearch(sorted, attr);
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
