// Stands in for ShapeView's ShapeDrawableBuilder (com.hjq.shape, not served; the callers name it unnamed.u1b83): reads a view's shape_* attributes and draws them as its background.
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;

import java.util.Arrays;

/**
 * The shape (rectangle, oval, line, ring), its size, solid colour or gradient, corner radii and
 * stroke, with the pressed/disabled/focused/selected colours as drawable states. ᰐ() puts the
 * result on the view. Shadows are not drawn.
 */
public final class u1b83 {
    private static final int[] ATTRS = {
            R.attr.shape, R.attr.shape_width, R.attr.shape_height,
            R.attr.shape_solidColor, R.attr.shape_solidPressedColor, R.attr.shape_solidDisabledColor,
            R.attr.shape_solidFocusedColor, R.attr.shape_solidSelectedColor,
            R.attr.shape_radius, R.attr.shape_topLeftRadius, R.attr.shape_topRightRadius,
            R.attr.shape_bottomLeftRadius, R.attr.shape_bottomRightRadius,
            R.attr.shape_startColor, R.attr.shape_centerColor, R.attr.shape_endColor,
            R.attr.shape_angle, R.attr.shape_gradientType, R.attr.shape_gradientRadius,
            R.attr.shape_centerX, R.attr.shape_centerY, R.attr.shape_useLevel,
            R.attr.shape_strokeWidth, R.attr.shape_strokeColor, R.attr.shape_strokePressedColor,
            R.attr.shape_strokeDisabledColor, R.attr.shape_strokeFocusedColor, R.attr.shape_strokeSelectedColor,
            R.attr.shape_strokeStartColor, R.attr.shape_dashWidth, R.attr.shape_dashGap,
            R.attr.shape_innerRadius, R.attr.shape_innerRadiusRatio, R.attr.shape_thickness, R.attr.shape_thicknessRatio,
    };

    private final View view;
    private int shape;
    private int width = -1;
    private int height = -1;
    private Integer solidColor;
    private Integer solidPressedColor;
    private Integer solidDisabledColor;
    private Integer solidFocusedColor;
    private Integer solidSelectedColor;
    private float[] radii = new float[4];
    private int[] gradientColors;
    private int angle;
    private int gradientType;
    private float gradientRadius;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private boolean useLevel;
    private int strokeWidth;
    private Integer strokeColor;
    private Integer strokePressedColor;
    private Integer strokeDisabledColor;
    private Integer strokeFocusedColor;
    private Integer strokeSelectedColor;
    private float dashWidth;
    private float dashGap;
    private int innerRadius = -1;
    private float innerRadiusRatio = 3f;
    private int thickness = -1;
    private float thicknessRatio = 9f;

    /** Reads the attributes and, when any is given, puts the shape on the view at once. */
    public u1b83(View view, AttributeSet attrs) {
        this.view = view;
        int[] sorted = ATTRS.clone();
        Arrays.sort(sorted);
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, sorted);
        boolean given = false;
        for (int i = 0; i < sorted.length; i++) {
            given |= a.hasValue(i);
        }
        try {
            shape = a.getInt(at(sorted, R.attr.shape), GradientDrawable.RECTANGLE);
            width = a.getDimensionPixelSize(at(sorted, R.attr.shape_width), -1);
            height = a.getDimensionPixelSize(at(sorted, R.attr.shape_height), -1);
            solidColor = color(a, sorted, R.attr.shape_solidColor);
            solidPressedColor = color(a, sorted, R.attr.shape_solidPressedColor);
            solidDisabledColor = color(a, sorted, R.attr.shape_solidDisabledColor);
            solidFocusedColor = color(a, sorted, R.attr.shape_solidFocusedColor);
            solidSelectedColor = color(a, sorted, R.attr.shape_solidSelectedColor);
            float radius = a.getDimension(at(sorted, R.attr.shape_radius), 0f);
            radii = new float[]{
                    a.getDimension(at(sorted, R.attr.shape_topLeftRadius), radius),
                    a.getDimension(at(sorted, R.attr.shape_topRightRadius), radius),
                    a.getDimension(at(sorted, R.attr.shape_bottomRightRadius), radius),
                    a.getDimension(at(sorted, R.attr.shape_bottomLeftRadius), radius)};
            Integer start = color(a, sorted, R.attr.shape_startColor);
            Integer center = color(a, sorted, R.attr.shape_centerColor);
            Integer end = color(a, sorted, R.attr.shape_endColor);
            if (start != null && end != null) {
                gradientColors = center == null ? new int[]{start, end} : new int[]{start, center, end};
            }
            angle = a.getInt(at(sorted, R.attr.shape_angle), 0);
            gradientType = a.getInt(at(sorted, R.attr.shape_gradientType), GradientDrawable.LINEAR_GRADIENT);
            gradientRadius = a.getDimension(at(sorted, R.attr.shape_gradientRadius), 0f);
            centerX = a.getFloat(at(sorted, R.attr.shape_centerX), 0.5f);
            centerY = a.getFloat(at(sorted, R.attr.shape_centerY), 0.5f);
            useLevel = a.getBoolean(at(sorted, R.attr.shape_useLevel), false);
            strokeWidth = a.getDimensionPixelSize(at(sorted, R.attr.shape_strokeWidth), 0);
            strokeColor = color(a, sorted, R.attr.shape_strokeColor);
            if (strokeColor == null) strokeColor = color(a, sorted, R.attr.shape_strokeStartColor);
            strokePressedColor = color(a, sorted, R.attr.shape_strokePressedColor);
            strokeDisabledColor = color(a, sorted, R.attr.shape_strokeDisabledColor);
            strokeFocusedColor = color(a, sorted, R.attr.shape_strokeFocusedColor);
            strokeSelectedColor = color(a, sorted, R.attr.shape_strokeSelectedColor);
            dashWidth = a.getDimension(at(sorted, R.attr.shape_dashWidth), 0f);
            dashGap = a.getDimension(at(sorted, R.attr.shape_dashGap), 0f);
            innerRadius = a.getDimensionPixelSize(at(sorted, R.attr.shape_innerRadius), -1);
            innerRadiusRatio = a.getFloat(at(sorted, R.attr.shape_innerRadiusRatio), 3f);
            thickness = a.getDimensionPixelSize(at(sorted, R.attr.shape_thickness), -1);
            thicknessRatio = a.getFloat(at(sorted, R.attr.shape_thicknessRatio), 9f);
        } finally {
            a.recycle();
        }
        if (given) {
            ᰐ();
        }
    }

    private static int at(int[] sorted, int attr) {
        return Arrays.binarySearch(sorted, attr);
    }

    private static Integer color(TypedArray a, int[] sorted, int attr) {
        int index = at(sorted, attr);
        return a.hasValue(index) ? a.getColor(index, 0) : null;
    }

    /** Fills the shape with a gradient from the first colour to the second. */
    public u1b83 Ặ(int startColor, int endColor) {
        gradientColors = new int[]{startColor, endColor};
        return this;
    }

    /** Sets all four corner radii, in px. */
    public u1b83 ဏ(float radius) {
        radii = new float[]{radius, radius, radius, radius};
        return this;
    }

    /** Sets all four corner radii, in px (0 gives square corners). */
    public u1b83 ᛱ(float radius) {
        return ဏ(radius);
    }

    /** Builds the drawable and sets it as the view's background. */
    public void ᰐ() {
        view.setBackground(build());
    }

    Drawable build() {
        GradientDrawable normal = create(solidColor, strokeColor, true);
        if (solidPressedColor == null && solidDisabledColor == null && solidFocusedColor == null
                && solidSelectedColor == null && strokePressedColor == null && strokeDisabledColor == null
                && strokeFocusedColor == null && strokeSelectedColor == null) {
            return normal;
        }
        StateListDrawable states = new StateListDrawable();
        addState(states, android.R.attr.state_pressed, solidPressedColor, strokePressedColor);
        addState(states, -android.R.attr.state_enabled, solidDisabledColor, strokeDisabledColor);
        addState(states, android.R.attr.state_focused, solidFocusedColor, strokeFocusedColor);
        addState(states, android.R.attr.state_selected, solidSelectedColor, strokeSelectedColor);
        states.addState(new int[]{}, normal);
        return states;
    }

    private void addState(StateListDrawable states, int state, Integer solid, Integer stroke) {
        if (solid != null || stroke != null) {
            states.addState(new int[]{state}, create(solid != null ? solid : solidColor, stroke != null ? stroke : strokeColor, solid == null));
        }
    }

    private GradientDrawable create(Integer solid, Integer stroke, boolean withGradient) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (width > 0 || height > 0) {
            drawable.setSize(width, height);
        }
        if (gradientColors != null && withGradient) {
            drawable.setColors(gradientColors);
            drawable.setGradientType(gradientType);
            drawable.setOrientation(orientation(angle));
            drawable.setGradientCenter(centerX, centerY);
            if (gradientRadius > 0) drawable.setGradientRadius(gradientRadius);
            drawable.setUseLevel(useLevel);
        } else if (solid != null) {
            drawable.setColor(solid);
        }
        if (shape == GradientDrawable.RECTANGLE) {
            drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        }
        if (shape == GradientDrawable.RING) {
            if (innerRadius >= 0) drawable.setInnerRadius(innerRadius);
            else drawable.setInnerRadiusRatio(innerRadiusRatio);
            if (thickness >= 0) drawable.setThickness(thickness);
            else drawable.setThicknessRatio(thicknessRatio);
        }
        if (strokeWidth > 0 && stroke != null) {
            drawable.setStroke(strokeWidth, stroke, dashWidth, dashGap);
        }
        return drawable;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
