/*
 * Maps each shape attribute that ConfigIntSource asks for to its index in the ShapeLinearLayout
 * styleable, so a caller holding only the interface can read a LinearLayout's shape attributes
 * from an obtained TypedArray. Every method returns one constant from the shape library's
 * generated R class and keeps no state. Adding an attribute to the interface needs a matching
 * getter here that returns the ShapeLinearLayout entry of the same name.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeLinearLayoutAttrs implements ConfigIntSource {
    @Override
    public int getSolidDisabledColorStyleable() {
        // Fill color for the disabled state. The other fill states (normal, focused, pressed,
        // selected) each have their own index below.
        return R.styleable.ShapeLinearLayout_shape_solidDisabledColor;
    }

    @Override
    public int getShapeStyleable() {
        // Index of the shape attribute itself, as distinct from the separate shape_ properties
        // that the other getters return.
        return R.styleable.ShapeLinearLayout_shape;
    }

    @Override
    public int getShadowColorStyleable() {
        // Shadow settings are split across color here plus size, X offset and Y offset, each with
        // its own index.
        return R.styleable.ShapeLinearLayout_shape_shadowColor;
    }

    @Override
    public int getDashGapStyleable() {
        // Gap length between dashes; it works with the dash width index for dashed strokes.
        return R.styleable.ShapeLinearLayout_shape_dashGap;
    }

    @Override
    public int getShadowSizeStyleable() {
        return R.styleable.ShapeLinearLayout_shape_shadowSize;
    }

    @Override
    public int getCenterYStyleable() {
        // Gradient center position, Y here and X further down.
        return R.styleable.ShapeLinearLayout_shape_centerY;
    }

    @Override
    public int getStrokeStartColorStyleable() {
        // First of the stroke gradient colors; strokeCenterColor and strokeEndColor supply the
        // other two.
        return R.styleable.ShapeLinearLayout_shape_strokeStartColor;
    }

    @Override
    public int getInnerRadiusRatioStyleable() {
        // Ratio form of the inner radius; innerRadius below is the absolute form, as
        // thicknessRatio and thickness are for ring thickness.
        return R.styleable.ShapeLinearLayout_shape_innerRadiusRatio;
    }

    @Override
    public int getStrokeWidthStyleable() {
        return R.styleable.ShapeLinearLayout_shape_strokeWidth;
    }

    @Override
    public int getCenterXStyleable() {
        return R.styleable.ShapeLinearLayout_shape_centerX;
    }

    @Override
    public int getThicknessRatioStyleable() {
        return R.styleable.ShapeLinearLayout_shape_thicknessRatio;
    }

    @Override
    public int getStrokePressedColorStyleable() {
        // Stroke colors per state (pressed, focused, selected, disabled) are indices separate from
        // the plain stroke color.
        return R.styleable.ShapeLinearLayout_shape_strokePressedColor;
    }

    @Override
    public int getHeightStyleable() {
        // Shape size is read as separate height and width entries.
        return R.styleable.ShapeLinearLayout_shape_height;
    }

    @Override
    public int getShadowOffsetXStyleable() {
        return R.styleable.ShapeLinearLayout_shape_shadowOffsetX;
    }

    @Override
    public int getSolidColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_solidColor;
    }

    @Override
    public int getSolidFocusedColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_solidFocusedColor;
    }

    @Override
    public int getTopLeftRadiusStyleable() {
        // Per-corner radius; topRight, bottomRight and bottomLeft have their own getters, while
        // getRadiusStyleable gives the single value for all corners.
        return R.styleable.ShapeLinearLayout_shape_topLeftRadius;
    }

    @Override
    public int getAngleStyleable() {
        return R.styleable.ShapeLinearLayout_shape_angle;
    }

    @Override
    public int getRadiusStyleable() {
        return R.styleable.ShapeLinearLayout_shape_radius;
    }

    @Override
    public int getCenterColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_centerColor;
    }

    @Override
    public int getStrokeCenterColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_strokeCenterColor;
    }

    @Override
    public int getStrokeFocusedColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_strokeFocusedColor;
    }

    @Override
    public int getTopRightRadiusStyleable() {
        return R.styleable.ShapeLinearLayout_shape_topRightRadius;
    }

    @Override
    public int getWidthStyleable() {
        return R.styleable.ShapeLinearLayout_shape_width;
    }

    @Override
    public int getStartColorStyleable() {
        // Fill gradient colors are start, center and end, with angle, gradientType, gradientRadius
        // and useLevel shaping the gradient.
        return R.styleable.ShapeLinearLayout_shape_startColor;
    }

    @Override
    public int getShadowOffsetYStyleable() {
        return R.styleable.ShapeLinearLayout_shape_shadowOffsetY;
    }

    @Override
    public int getSolidPressedColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_solidPressedColor;
    }

    @Override
    public int getSolidSelectedColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_solidSelectedColor;
    }

    @Override
    public int getBottomRightRadiusStyleable() {
        return R.styleable.ShapeLinearLayout_shape_bottomRightRadius;
    }

    @Override
    public int getBottomLeftRadiusStyleable() {
        return R.styleable.ShapeLinearLayout_shape_bottomLeftRadius;
    }

    @Override
    public int getUseLevelStyleable() {
        return R.styleable.ShapeLinearLayout_shape_useLevel;
    }

    @Override
    public int getGradientTypeStyleable() {
        return R.styleable.ShapeLinearLayout_shape_gradientType;
    }

    @Override
    public int getStrokeColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_strokeColor;
    }

    @Override
    public int getInnerRadiusStyleable() {
        return R.styleable.ShapeLinearLayout_shape_innerRadius;
    }

    @Override
    public int getStrokeEndColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_strokeEndColor;
    }

    @Override
    public int getGradientRadiusStyleable() {
        return R.styleable.ShapeLinearLayout_shape_gradientRadius;
    }

    @Override
    public int getStrokeDisabledColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_strokeDisabledColor;
    }

    @Override
    public int getDashWidthStyleable() {
        return R.styleable.ShapeLinearLayout_shape_dashWidth;
    }

    @Override
    public int getStrokeSelectedColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_strokeSelectedColor;
    }

    @Override
    public int getThicknessStyleable() {
        return R.styleable.ShapeLinearLayout_shape_thickness;
    }

    @Override
    public int getEndColorStyleable() {
        return R.styleable.ShapeLinearLayout_shape_endColor;
    }
}
