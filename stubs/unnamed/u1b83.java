// Stands in for ShapeView's ShapeDrawableBuilder (com.hjq.shape, not served; the callers name it unnamed.u1b83): reads a view's shape_* attributes and draws them as its background.
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The shape (rectangle, oval, line, ring), its size, solid colour or gradient, corner radii and
 * stroke, with the pressed/disabled/focused/selected colours as drawable states. ᰐ() puts the
 * result on the view. Shadows are not drawn.
 */
public final class u1b83 {
    private final View view;
    private boolean given;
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

    /**
     * Reads the shape attributes at the indices that the view's styleable map gives (the
     * unnamed.Shape*Attrs classes) and, when any is given, puts the shape on the view at once.
     */
    public u1b83(View view, TypedArray a, ConfigIntSource s) {
        this.view = view;
        shape = a.getInt(at(a, s.getShapeStyleable()), GradientDrawable.RECTANGLE);
        width = a.getDimensionPixelSize(at(a, s.getWidthStyleable()), -1);
        height = a.getDimensionPixelSize(at(a, s.getHeightStyleable()), -1);
        solidColor = color(a, at(a, s.getSolidColorStyleable()));
        solidPressedColor = color(a, at(a, s.getSolidPressedColorStyleable()));
        solidDisabledColor = color(a, at(a, s.getSolidDisabledColorStyleable()));
        solidFocusedColor = color(a, at(a, s.getSolidFocusedColorStyleable()));
        solidSelectedColor = color(a, at(a, s.getSolidSelectedColorStyleable()));
        float radius = a.getDimension(at(a, s.getRadiusStyleable()), 0f);
        radii = new float[]{
                a.getDimension(at(a, s.getTopLeftRadiusStyleable()), radius),
                a.getDimension(at(a, s.getTopRightRadiusStyleable()), radius),
                a.getDimension(at(a, s.getBottomRightRadiusStyleable()), radius),
                a.getDimension(at(a, s.getBottomLeftRadiusStyleable()), radius)};
        Integer start = color(a, at(a, s.getStartColorStyleable()));
        Integer center = color(a, at(a, s.getCenterColorStyleable()));
        Integer end = color(a, at(a, s.getEndColorStyleable()));
        if (start != null && end != null) {
            gradientColors = center == null ? new int[]{start, end} : new int[]{start, center, end};
        }
        angle = a.getInt(at(a, s.getAngleStyleable()), 0);
        gradientType = a.getInt(at(a, s.getGradientTypeStyleable()), GradientDrawable.LINEAR_GRADIENT);
        gradientRadius = a.getDimension(at(a, s.getGradientRadiusStyleable()), 0f);
        centerX = a.getFloat(at(a, s.getCenterXStyleable()), 0.5f);
        centerY = a.getFloat(at(a, s.getCenterYStyleable()), 0.5f);
        useLevel = a.getBoolean(at(a, s.getUseLevelStyleable()), false);
        strokeWidth = a.getDimensionPixelSize(at(a, s.getStrokeWidthStyleable()), 0);
        strokeColor = color(a, at(a, s.getStrokeColorStyleable()));
        if (strokeColor == null) strokeColor = color(a, at(a, s.getStrokeStartColorStyleable()));
        strokePressedColor = color(a, at(a, s.getStrokePressedColorStyleable()));
        strokeDisabledColor = color(a, at(a, s.getStrokeDisabledColorStyleable()));
        strokeFocusedColor = color(a, at(a, s.getStrokeFocusedColorStyleable()));
        strokeSelectedColor = color(a, at(a, s.getStrokeSelectedColorStyleable()));
        dashWidth = a.getDimension(at(a, s.getDashWidthStyleable()), 0f);
        dashGap = a.getDimension(at(a, s.getDashGapStyleable()), 0f);
        innerRadius = a.getDimensionPixelSize(at(a, s.getInnerRadiusStyleable()), -1);
        innerRadiusRatio = a.getFloat(at(a, s.getInnerRadiusRatioStyleable()), 3f);
        thickness = a.getDimensionPixelSize(at(a, s.getThicknessStyleable()), -1);
        thicknessRatio = a.getFloat(at(a, s.getThicknessRatioStyleable()), 9f);
        if (given) {
            ᰐ();
        }
    }

    /** Reads the view's attributes with the given styleable and its index map. */
    public static u1b83 of(View view, AttributeSet attrs, int[] styleable, ConfigIntSource s) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, styleable);
        try {
            return new u1b83(view, a, s);
        } finally {
            a.recycle();
        }
    }

    /** The index, noting whether the view gives a shape attribute at all. */
    private int at(TypedArray a, int index) {
        given |= a.hasValue(index);
        return index;
    }

    private static Integer color(TypedArray a, int index) {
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
