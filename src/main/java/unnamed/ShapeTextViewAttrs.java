package unnamed;

import com.hjq.shape.R;

/**
 * Each getter returns an index into the ShapeTextView styleable array. The index is meaningful
 * only for reading a TypedArray obtained with that array. The attribute read is fixed by the
 * returned constant, not by the method name, so check the constant before reusing a getter.
 * Callers reach these indices only through the two interfaces, and every index is a generated
 * resource constant that is not stable between builds. Never persist it or compare it across
 * builds.
 */
public final class ShapeTextViewAttrs implements ConfigIntSource, IntSettings {
    @Override
    public int getValue13() {
        return R.styleable.ShapeTextView_shape_height;
    }

    @Override
    public int getValue35() {
        return R.styleable.ShapeTextView_shape_strokeColor;
    }

    @Override
    public int getTopMargin() {
        return R.styleable.ShapeTextView_shape_textColor;
    }

    @Override
    public int getValue19() {
        return R.styleable.ShapeTextView_shape_topLeftRadius;
    }

    @Override
    public int getStartMargin() {
        return R.styleable.ShapeTextView_shape_textStrokeSize;
    }

    @Override
    public int getValue34() {
        return R.styleable.ShapeTextView_shape_gradientType;
    }

    @Override
    public int getCornerRadius() {
        return R.styleable.ShapeTextView_shape_textCenterColor;
    }

    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeTextView_shape_textGradientOrientation;
    }

    @Override
    public int getDashWidth() {
        return R.styleable.ShapeTextView_shape_dashWidth;
    }

    @Override
    public int getElevation() {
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
    public int getValue20() {
        return R.styleable.ShapeTextView_shape_angle;
    }

    @Override
    public int getEndMargin() {
        return R.styleable.ShapeTextView_shape_textDisabledColor;
    }

    @Override
    public int getValue22() {
        return R.styleable.ShapeTextView_shape_centerColor;
    }

    @Override
    public int getBottomMargin() {
        return R.styleable.ShapeTextView_shape_textStartColor;
    }

    @Override
    public int getValue03() {
        return R.styleable.ShapeTextView_shape_shadowColor;
    }

    @Override
    public int getValue07() {
        return R.styleable.ShapeTextView_shape_strokeStartColor;
    }

    @Override
    public int getValue28() {
        return R.styleable.ShapeTextView_shape_shadowOffsetY;
    }

    @Override
    public int getValue23() {
        return R.styleable.ShapeTextView_shape_strokeCenterColor;
    }

    @Override
    public int getValue04() {
        return R.styleable.ShapeTextView_shape_dashGap;
    }

    @Override
    public int getValue21() {
        return R.styleable.ShapeTextView_shape_radius;
    }

    @Override
    public int getValue15() {
        return R.styleable.ShapeTextView_shape_shadowOffsetX;
    }

    @Override
    public int getValue31() {
        return R.styleable.ShapeTextView_shape_bottomRightRadius;
    }

    @Override
    public int getValue27() {
        return R.styleable.ShapeTextView_shape_startColor;
    }

    @Override
    public int getValue38() {
        return R.styleable.ShapeTextView_shape_gradientRadius;
    }

    @Override
    public int getValue32() {
        return R.styleable.ShapeTextView_shape_bottomLeftRadius;
    }

    @Override
    public int getValue24() {
        return R.styleable.ShapeTextView_shape_strokeFocusedColor;
    }

    @Override
    public int getValue08() {
        return R.styleable.ShapeTextView_shape_innerRadiusRatio;
    }

    @Override
    public int getValue37() {
        return R.styleable.ShapeTextView_shape_strokeEndColor;
    }

    @Override
    public int getValue11() {
        return R.styleable.ShapeTextView_shape_thicknessRatio;
    }

    @Override
    public int getValue09() {
        return R.styleable.ShapeTextView_shape_strokeWidth;
    }

    @Override
    public int getValue05() {
        return R.styleable.ShapeTextView_shape_shadowSize;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeTextView_shape_strokeSelectedColor;
    }

    /**
     * The base attribute that selects the shape itself, not one of the shape_ sub-attributes.
     */
    @Override
    public int getValue02() {
        return R.styleable.ShapeTextView_shape;
    }

    @Override
    public int getValue06() {
        return R.styleable.ShapeTextView_shape_centerY;
    }

    @Override
    public int getValue12() {
        return R.styleable.ShapeTextView_shape_strokePressedColor;
    }

    @Override
    public int getMaxWidth() {
        return R.styleable.ShapeTextView_shape_textStrokeColor;
    }

    @Override
    public int getValue16() {
        return R.styleable.ShapeTextView_shape_solidColor;
    }

    @Override
    public int getValue25() {
        return R.styleable.ShapeTextView_shape_topRightRadius;
    }

    @Override
    public int getValue39() {
        return R.styleable.ShapeTextView_shape_strokeDisabledColor;
    }

    @Override
    public int getValue29() {
        return R.styleable.ShapeTextView_shape_solidPressedColor;
    }

    @Override
    public int getValue10() {
        return R.styleable.ShapeTextView_shape_centerX;
    }

    @Override
    public int getValue33() {
        return R.styleable.ShapeTextView_shape_useLevel;
    }

    @Override
    public int getMaxHeight() {
        return R.styleable.ShapeTextView_shape_textFocusedColor;
    }

    @Override
    public int getValue42() {
        return R.styleable.ShapeTextView_shape_thickness;
    }

    @Override
    public int getValue26() {
        return R.styleable.ShapeTextView_shape_width;
    }

    @Override
    public int getValue43() {
        return R.styleable.ShapeTextView_shape_endColor;
    }

    @Override
    public int getValue30() {
        return R.styleable.ShapeTextView_shape_solidSelectedColor;
    }

    @Override
    public int getValue36() {
        return R.styleable.ShapeTextView_shape_innerRadius;
    }

    @Override
    public int getValue01() {
        return R.styleable.ShapeTextView_shape_solidDisabledColor;
    }

    @Override
    public int getValue17() {
        return R.styleable.ShapeTextView_shape_solidFocusedColor;
    }
}
