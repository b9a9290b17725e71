/*
 * Maps each configurable shape attribute to its index in the ShapeTextView styleable array. A
 * caller passes that index to a TypedArray obtained for the same styleable to read the value
 * declared in XML. The class holds no state and every method returns a fixed resource constant, so
 * one instance can serve any number of views. Most methods return the attribute their name points
 * to. The text attributes are returned through the margin, corner radius, stroke width, elevation
 * and min/max width and height members instead: text color, text stroke color and size, text
 * gradient colors and orientation, and the per-state text colors.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeTextViewAttrs implements ConfigIntSource, IntSettings {
    @Override
    public int getHeightStyleable() {
        // Every index here points into R.styleable.ShapeTextView, so it reads the intended
        // attribute only from a TypedArray obtained with that same styleable.
        return R.styleable.ShapeTextView_shape_height;
    }

    @Override
    public int getStrokeColorStyleable() {
        return R.styleable.ShapeTextView_shape_strokeColor;
    }

    @Override
    public int getTopMargin() {
        // Index of shape_textColor, so a TypedArray lookup through this member reads the plain
        // text color.
        return R.styleable.ShapeTextView_shape_textColor;
    }

    @Override
    public int getTopLeftRadiusStyleable() {
        return R.styleable.ShapeTextView_shape_topLeftRadius;
    }

    @Override
    public int getStartMargin() {
        // Index of shape_textStrokeSize, the size of the outline drawn around the text, whose
        // color comes through getMaxWidth.
        return R.styleable.ShapeTextView_shape_textStrokeSize;
    }

    @Override
    public int getGradientTypeStyleable() {
        return R.styleable.ShapeTextView_shape_gradientType;
    }

    @Override
    public int getCornerRadius() {
        // Index of shape_textCenterColor, the middle stop of the text gradient. It sits between
        // getBottomMargin (start color) and getMinHeight (end color).
        return R.styleable.ShapeTextView_shape_textCenterColor;
    }

    @Override
    public int getStrokeWidth() {
        // Index of shape_textGradientOrientation, which sets the direction of the text gradient
        // built from the start, center and end text colors.
        return R.styleable.ShapeTextView_shape_textGradientOrientation;
    }

    @Override
    public int getDashWidthStyleable() {
        return R.styleable.ShapeTextView_shape_dashWidth;
    }

    @Override
    public int getElevation() {
        // Index of shape_textSelectedColor. Together with getMinWidth (pressed), getEndMargin
        // (disabled) and getMaxHeight (focused), it forms the per-state text colors.
        return R.styleable.ShapeTextView_shape_textSelectedColor;
    }

    @Override
    public int getMinHeight() {
        return R.styleable.ShapeTextView_shape_textEndColor;
    }

    @Override
    public int getMinWidth() {
        return R.styleable.ShapeTextView_shape_textPressedColor;
    }

    @Override
    public int getAngleStyleable() {
        return R.styleable.ShapeTextView_shape_angle;
    }

    @Override
    public int getEndMargin() {
        return R.styleable.ShapeTextView_shape_textDisabledColor;
    }

    @Override
    public int getCenterColorStyleable() {
        return R.styleable.ShapeTextView_shape_centerColor;
    }

    @Override
    public int getBottomMargin() {
        return R.styleable.ShapeTextView_shape_textStartColor;
    }

    @Override
    public int getShadowColorStyleable() {
        return R.styleable.ShapeTextView_shape_shadowColor;
    }

    @Override
    public int getStrokeStartColorStyleable() {
        return R.styleable.ShapeTextView_shape_strokeStartColor;
    }

    @Override
    public int getShadowOffsetYStyleable() {
        return R.styleable.ShapeTextView_shape_shadowOffsetY;
    }

    @Override
    public int getStrokeCenterColorStyleable() {
        return R.styleable.ShapeTextView_shape_strokeCenterColor;
    }

    @Override
    public int getDashGapStyleable() {
        return R.styleable.ShapeTextView_shape_dashGap;
    }

    @Override
    public int getRadiusStyleable() {
        return R.styleable.ShapeTextView_shape_radius;
    }

    @Override
    public int getShadowOffsetXStyleable() {
        return R.styleable.ShapeTextView_shape_shadowOffsetX;
    }

    @Override
    public int getBottomRightRadiusStyleable() {
        return R.styleable.ShapeTextView_shape_bottomRightRadius;
    }

    @Override
    public int getStartColorStyleable() {
        return R.styleable.ShapeTextView_shape_startColor;
    }

    @Override
    public int getGradientRadiusStyleable() {
        return R.styleable.ShapeTextView_shape_gradientRadius;
    }

    @Override
    public int getBottomLeftRadiusStyleable() {
        return R.styleable.ShapeTextView_shape_bottomLeftRadius;
    }

    @Override
    public int getStrokeFocusedColorStyleable() {
        return R.styleable.ShapeTextView_shape_strokeFocusedColor;
    }

    @Override
    public int getInnerRadiusRatioStyleable() {
        return R.styleable.ShapeTextView_shape_innerRadiusRatio;
    }

    @Override
    public int getStrokeEndColorStyleable() {
        return R.styleable.ShapeTextView_shape_strokeEndColor;
    }

    @Override
    public int getThicknessRatioStyleable() {
        return R.styleable.ShapeTextView_shape_thicknessRatio;
    }

    @Override
    public int getStrokeWidthStyleable() {
        return R.styleable.ShapeTextView_shape_strokeWidth;
    }

    @Override
    public int getShadowSizeStyleable() {
        return R.styleable.ShapeTextView_shape_shadowSize;
    }

    @Override
    public int getStrokeSelectedColorStyleable() {
        return R.styleable.ShapeTextView_shape_strokeSelectedColor;
    }

    @Override
    public int getShapeStyleable() {
        return R.styleable.ShapeTextView_shape;
    }

    @Override
    public int getCenterYStyleable() {
        return R.styleable.ShapeTextView_shape_centerY;
    }

    @Override
    public int getStrokePressedColorStyleable() {
        return R.styleable.ShapeTextView_shape_strokePressedColor;
    }

    @Override
    public int getMaxWidth() {
        // Index of shape_textStrokeColor, the color of the text outline sized through
        // getStartMargin.
        return R.styleable.ShapeTextView_shape_textStrokeColor;
    }

    @Override
    public int getSolidColorStyleable() {
        return R.styleable.ShapeTextView_shape_solidColor;
    }

    @Override
    public int getTopRightRadiusStyleable() {
        return R.styleable.ShapeTextView_shape_topRightRadius;
    }

    @Override
    public int getStrokeDisabledColorStyleable() {
        return R.styleable.ShapeTextView_shape_strokeDisabledColor;
    }

    /**
     * The solid fill has one color per view state (pressed, selected, disabled, focused) beside
     * the plain solidColor, just as the stroke and text colors do.
     */
    @Override
    public int getSolidPressedColorStyleable() {
        return R.styleable.ShapeTextView_shape_solidPressedColor;
    }

    @Override
    public int getCenterXStyleable() {
        return R.styleable.ShapeTextView_shape_centerX;
    }

    @Override
    public int getUseLevelStyleable() {
        return R.styleable.ShapeTextView_shape_useLevel;
    }

    @Override
    public int getMaxHeight() {
        return R.styleable.ShapeTextView_shape_textFocusedColor;
    }

    @Override
    public int getThicknessStyleable() {
        return R.styleable.ShapeTextView_shape_thickness;
    }

    @Override
    public int getWidthStyleable() {
        return R.styleable.ShapeTextView_shape_width;
    }

    @Override
    public int getEndColorStyleable() {
        return R.styleable.ShapeTextView_shape_endColor;
    }

    @Override
    public int getSolidSelectedColorStyleable() {
        return R.styleable.ShapeTextView_shape_solidSelectedColor;
    }

    @Override
    public int getInnerRadiusStyleable() {
        return R.styleable.ShapeTextView_shape_innerRadius;
    }

    @Override
    public int getSolidDisabledColorStyleable() {
        return R.styleable.ShapeTextView_shape_solidDisabledColor;
    }

    @Override
    public int getSolidFocusedColorStyleable() {
        return R.styleable.ShapeTextView_shape_solidFocusedColor;
    }
}
