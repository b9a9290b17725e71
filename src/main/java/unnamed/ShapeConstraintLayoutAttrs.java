package unnamed;

import com.hjq.shape.R;

/**
 * Maps each shape attribute to its index in the ShapeConstraintLayout styleable array. Every
 * getter returns an index, not an attribute value or a resource id.
 */
public final class ShapeConstraintLayoutAttrs
  implements ConfigIntSource
{
  @Override
  public int getDashWidth()
  {
    return R.styleable.ShapeConstraintLayout_shape_dashWidth;
  }
  
  @Override
  public int getStrokeSelectedColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeSelectedColor;
  }
  
  @Override
  public int getSolidDisabledColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_solidDisabledColor;
  }
  
  @Override
  public int getShape()
  {
    // This index is the attribute named plain "shape", not a "shape_" prefixed one.
    return R.styleable.ShapeConstraintLayout_shape;
  }
  
  @Override
  public int getShadowColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_shadowColor;
  }
  
  @Override
  public int getDashGap()
  {
    return R.styleable.ShapeConstraintLayout_shape_dashGap;
  }
  
  @Override
  public int getShadowSize()
  {
    return R.styleable.ShapeConstraintLayout_shape_shadowSize;
  }
  
  @Override
  public int getCenterY()
  {
    return R.styleable.ShapeConstraintLayout_shape_centerY;
  }
  
  @Override
  public int getStrokeStartColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeStartColor;
  }
  
  @Override
  public int getInnerRadiusRatio()
  {
    return R.styleable.ShapeConstraintLayout_shape_innerRadiusRatio;
  }
  
  @Override
  public int getStrokeWidth()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeWidth;
  }
  
  @Override
  public int getCenterX()
  {
    return R.styleable.ShapeConstraintLayout_shape_centerX;
  }
  
  @Override
  public int getThicknessRatio()
  {
    return R.styleable.ShapeConstraintLayout_shape_thicknessRatio;
  }
  
  @Override
  public int getStrokePressedColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokePressedColor;
  }
  
  @Override
  public int getHeight()
  {
    return R.styleable.ShapeConstraintLayout_shape_height;
  }
  
  @Override
  public int getShadowOffsetX()
  {
    return R.styleable.ShapeConstraintLayout_shape_shadowOffsetX;
  }
  
  @Override
  public int getSolidColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_solidColor;
  }
  
  @Override
  public int getSolidFocusedColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_solidFocusedColor;
  }
  
  @Override
  public int getTopLeftRadius()
  {
    return R.styleable.ShapeConstraintLayout_shape_topLeftRadius;
  }
  
  @Override
  public int getAngle()
  {
    return R.styleable.ShapeConstraintLayout_shape_angle;
  }
  
  @Override
  public int getRadius()
  {
    return R.styleable.ShapeConstraintLayout_shape_radius;
  }
  
  @Override
  public int getCenterColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_centerColor;
  }
  
  @Override
  public int getStrokeCenterColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeCenterColor;
  }
  
  @Override
  public int getStrokeFocusedColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeFocusedColor;
  }
  
  @Override
  public int getTopRightRadius()
  {
    return R.styleable.ShapeConstraintLayout_shape_topRightRadius;
  }
  
  @Override
  public int getWidth()
  {
    return R.styleable.ShapeConstraintLayout_shape_width;
  }
  
  @Override
  public int getStartColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_startColor;
  }
  
  @Override
  public int getShadowOffsetY()
  {
    return R.styleable.ShapeConstraintLayout_shape_shadowOffsetY;
  }
  
  @Override
  public int getSolidPressedColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_solidPressedColor;
  }
  
  @Override
  public int getSolidSelectedColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_solidSelectedColor;
  }
  
  @Override
  public int getBottomRightRadius()
  {
    return R.styleable.ShapeConstraintLayout_shape_bottomRightRadius;
  }
  
  @Override
  public int getBottomLeftRadius()
  {
    return R.styleable.ShapeConstraintLayout_shape_bottomLeftRadius;
  }
  
  @Override
  public int getUseLevel()
  {
    return R.styleable.ShapeConstraintLayout_shape_useLevel;
  }
  
  @Override
  public int getGradientType()
  {
    return R.styleable.ShapeConstraintLayout_shape_gradientType;
  }
  
  @Override
  public int getStrokeColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeColor;
  }
  
  @Override
  public int getInnerRadius()
  {
    return R.styleable.ShapeConstraintLayout_shape_innerRadius;
  }
  
  @Override
  public int getStrokeEndColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeEndColor;
  }
  
  @Override
  public int getGradientRadius()
  {
    return R.styleable.ShapeConstraintLayout_shape_gradientRadius;
  }
  
  @Override
  public int getStrokeDisabledColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_strokeDisabledColor;
  }
  
  @Override
  public int getThickness()
  {
    return R.styleable.ShapeConstraintLayout_shape_thickness;
  }
  
  @Override
  public int getEndColor()
  {
    return R.styleable.ShapeConstraintLayout_shape_endColor;
  }
}
