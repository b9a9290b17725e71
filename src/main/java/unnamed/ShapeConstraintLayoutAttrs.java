/*
 * Supplies the ConfigIntSource attribute indexes for ShapeConstraintLayout. Each getter returns
 * the matching R.styleable index of the shape library, pointing into the ShapeConstraintLayout
 * styleable array. A caller reading a TypedArray for that array can look up every shape setting
 * through this one source: shape type, size, corner radii, solid and stroke colors per state,
 * gradient, ring, dash and shadow values.
 */
package unnamed;

import com.hjq.shape.R;

/**
 * Holds no fields; each getter only returns a styleable index, so results are the same on every
 * call and for every instance.
 */
public final class ShapeConstraintLayoutAttrs
  implements ConfigIntSource
{
  @Override
  public int getDashWidthStyleable()
  {
    // Dash width pairs with getDashGapStyleable; together they index the dashed stroke settings.
    return R.styleable.ShapeConstraintLayout_shape_dashWidth;
  }
  
  @Override
  public int getStrokeSelectedColorStyleable()
  {
    // One of the per-state stroke color indexes: selected, pressed, focused and disabled each have
    // a getter next to the base strokeColor.
    return R.styleable.ShapeConstraintLayout_shape_strokeSelectedColor;
  }
  
  @Override
  public int getSolidDisabledColorStyleable()
  {
    // One of the per-state solid fill indexes: disabled, pressed, focused and selected sit
    // alongside the base solidColor.
    return R.styleable.ShapeConstraintLayout_shape_solidDisabledColor;
  }
  
  @Override
  public int getShapeStyleable()
  {
    // Index of the shape attribute itself, the only getter here without a shape_ suffix in its
    // field name.
    return R.styleable.ShapeConstraintLayout_shape;
  }
  
  @Override
  public int getShadowColorStyleable()
  {
    // Shadow color goes with the shadow size and the X and Y offset indexes further down.
    return R.styleable.ShapeConstraintLayout_shape_shadowColor;
  }
  
  @Override
  public int getDashGapStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_dashGap;
  }
  
  @Override
  public int getShadowSizeStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_shadowSize;
  }
  
  @Override
  public int getCenterYStyleable()
  {
    // The centerX and centerY indexes locate the gradient center, read with the gradient type and
    // radius indexes.
    return R.styleable.ShapeConstraintLayout_shape_centerY;
  }
  
  @Override
  public int getStrokeStartColorStyleable()
  {
    // The stroke start, center and end color indexes give the stroke its own gradient, separate
    // from the fill's start, center and end colors.
    return R.styleable.ShapeConstraintLayout_shape_strokeStartColor;
  }
  
  @Override
  public int getInnerRadiusRatioStyleable()
  {
    // The inner radius ratio and thickness ratio have absolute counterparts in innerRadius and
    // thickness near the end.
    return R.styleable.ShapeConstraintLayout_shape_innerRadiusRatio;
  }
  
  @Override
  public int getStrokeWidthStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeWidth;
  }
  
  @Override
  public int getCenterXStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_centerX;
  }
  
  @Override
  public int getThicknessRatioStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_thicknessRatio;
  }
  
  @Override
  public int getStrokePressedColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokePressedColor;
  }
  
  @Override
  public int getHeightStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_height;
  }
  
  @Override
  public int getShadowOffsetXStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_shadowOffsetX;
  }
  
  @Override
  public int getSolidColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_solidColor;
  }
  
  @Override
  public int getSolidFocusedColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_solidFocusedColor;
  }
  
  @Override
  public int getTopLeftRadiusStyleable()
  {
    // One of four per-corner radius indexes; the single radius index covers all corners at once.
    return R.styleable.ShapeConstraintLayout_shape_topLeftRadius;
  }
  
  @Override
  public int getAngleStyleable()
  {
    // The angle, gradientType, gradientRadius and useLevel indexes together describe the fill
    // gradient.
    return R.styleable.ShapeConstraintLayout_shape_angle;
  }
  
  @Override
  public int getRadiusStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_radius;
  }
  
  @Override
  public int getCenterColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_centerColor;
  }
  
  @Override
  public int getStrokeCenterColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeCenterColor;
  }
  
  @Override
  public int getStrokeFocusedColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeFocusedColor;
  }
  
  @Override
  public int getTopRightRadiusStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_topRightRadius;
  }
  
  @Override
  public int getWidthStyleable()
  {
    // Width and height, in getHeightStyleable, index the shape's explicit size.
    return R.styleable.ShapeConstraintLayout_shape_width;
  }
  
  @Override
  public int getStartColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_startColor;
  }
  
  @Override
  public int getShadowOffsetYStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_shadowOffsetY;
  }
  
  @Override
  public int getSolidPressedColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_solidPressedColor;
  }
  
  @Override
  public int getSolidSelectedColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_solidSelectedColor;
  }
  
  @Override
  public int getBottomRightRadiusStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_bottomRightRadius;
  }
  
  @Override
  public int getBottomLeftRadiusStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_bottomLeftRadius;
  }
  
  @Override
  public int getUseLevelStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_useLevel;
  }
  
  @Override
  public int getGradientTypeStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_gradientType;
  }
  
  @Override
  public int getStrokeColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeColor;
  }
  
  @Override
  public int getInnerRadiusStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_innerRadius;
  }
  
  @Override
  public int getStrokeEndColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeEndColor;
  }
  
  @Override
  public int getGradientRadiusStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_gradientRadius;
  }
  
  @Override
  public int getStrokeDisabledColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeDisabledColor;
  }
  
  @Override
  public int getThicknessStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_thickness;
  }
  
  @Override
  public int getEndColorStyleable()
  {
    return R.styleable.ShapeConstraintLayout_shape_endColor;
  }
}
