/*
 * Supplies indices of ShapeButton attributes from the generated R.styleable class through the
 * ConfigIntSource and IntSettings getters. Each method returns a constant index into the
 * ShapeButton styleable array, usable for reading that attribute from a TypedArray obtained with
 * R.styleable.ShapeButton. The class holds no state, so one instance can be reused. Every getter
 * ending in Styleable returns the shape attribute of the matching name. The eleven getters named
 * for margins, sizes, radius, stroke width and elevation return text-related attribute indices
 * instead.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeButtonAttrs implements ConfigIntSource, IntSettings {
   @Override
   public int getSolidDisabledColorStyleable() {
      return R.styleable.ShapeButton_shape_solidDisabledColor;
   }

   @Override
   public int getShapeStyleable() {
      return R.styleable.ShapeButton_shape;
   }

   /**
    * Returns the index of the textColor attribute, not of any margin attribute.
    */
   @Override
   public int getTopMargin() {
      return R.styleable.ShapeButton_shape_textColor;
   }

   @Override
   public int getShadowColorStyleable() {
      return R.styleable.ShapeButton_shape_shadowColor;
   }

   @Override
   public int getDashGapStyleable() {
      return R.styleable.ShapeButton_shape_dashGap;
   }

   @Override
   public int getShadowSizeStyleable() {
      return R.styleable.ShapeButton_shape_shadowSize;
   }

   @Override
   public int getCenterYStyleable() {
      return R.styleable.ShapeButton_shape_centerY;
   }

   /**
    * Returns the index of the textStartColor attribute.
    */
   @Override
   public int getBottomMargin() {
      return R.styleable.ShapeButton_shape_textStartColor;
   }

   @Override
   public int getStrokeStartColorStyleable() {
      return R.styleable.ShapeButton_shape_strokeStartColor;
   }

   @Override
   public int getInnerRadiusRatioStyleable() {
      return R.styleable.ShapeButton_shape_innerRadiusRatio;
   }

   @Override
   public int getStrokeWidthStyleable() {
      return R.styleable.ShapeButton_shape_strokeWidth;
   }

   /**
    * Returns the index of the textStrokeSize attribute.
    */
   @Override
   public int getStartMargin() {
      return R.styleable.ShapeButton_shape_textStrokeSize;
   }

   /**
    * Returns the index of the textDisabledColor attribute.
    */
   @Override
   public int getEndMargin() {
      return R.styleable.ShapeButton_shape_textDisabledColor;
   }

   /**
    * Returns the index of the textPressedColor attribute.
    */
   @Override
   public int getMinWidth() {
      return R.styleable.ShapeButton_shape_textPressedColor;
   }

   @Override
   public int getCenterXStyleable() {
      return R.styleable.ShapeButton_shape_centerX;
   }

   /**
    * Returns the index of the textStrokeColor attribute.
    */
   @Override
   public int getMaxWidth() {
      return R.styleable.ShapeButton_shape_textStrokeColor;
   }

   /**
    * Returns the index of the textEndColor attribute.
    */
   @Override
   public int getMinHeight() {
      return R.styleable.ShapeButton_shape_textEndColor;
   }

   @Override
   public int getThicknessRatioStyleable() {
      return R.styleable.ShapeButton_shape_thicknessRatio;
   }

   @Override
   public int getStrokePressedColorStyleable() {
      return R.styleable.ShapeButton_shape_strokePressedColor;
   }

   @Override
   public int getHeightStyleable() {
      return R.styleable.ShapeButton_shape_height;
   }

   @Override
   public int getShadowOffsetXStyleable() {
      return R.styleable.ShapeButton_shape_shadowOffsetX;
   }

   /**
    * Returns the index of the textFocusedColor attribute.
    */
   @Override
   public int getMaxHeight() {
      return R.styleable.ShapeButton_shape_textFocusedColor;
   }

   @Override
   public int getSolidColorStyleable() {
      return R.styleable.ShapeButton_shape_solidColor;
   }

   @Override
   public int getSolidFocusedColorStyleable() {
      return R.styleable.ShapeButton_shape_solidFocusedColor;
   }

   @Override
   public int getTopLeftRadiusStyleable() {
      return R.styleable.ShapeButton_shape_topLeftRadius;
   }

   @Override
   public int getAngleStyleable() {
      return R.styleable.ShapeButton_shape_angle;
   }

   @Override
   public int getRadiusStyleable() {
      return R.styleable.ShapeButton_shape_radius;
   }

   @Override
   public int getCenterColorStyleable() {
      return R.styleable.ShapeButton_shape_centerColor;
   }

   @Override
   public int getStrokeCenterColorStyleable() {
      return R.styleable.ShapeButton_shape_strokeCenterColor;
   }

   @Override
   public int getStrokeFocusedColorStyleable() {
      return R.styleable.ShapeButton_shape_strokeFocusedColor;
   }

   @Override
   public int getTopRightRadiusStyleable() {
      return R.styleable.ShapeButton_shape_topRightRadius;
   }

   @Override
   public int getWidthStyleable() {
      return R.styleable.ShapeButton_shape_width;
   }

   @Override
   public int getStartColorStyleable() {
      return R.styleable.ShapeButton_shape_startColor;
   }

   @Override
   public int getShadowOffsetYStyleable() {
      return R.styleable.ShapeButton_shape_shadowOffsetY;
   }

   @Override
   public int getSolidPressedColorStyleable() {
      return R.styleable.ShapeButton_shape_solidPressedColor;
   }

   @Override
   public int getSolidSelectedColorStyleable() {
      return R.styleable.ShapeButton_shape_solidSelectedColor;
   }

   @Override
   public int getBottomRightRadiusStyleable() {
      return R.styleable.ShapeButton_shape_bottomRightRadius;
   }

   @Override
   public int getBottomLeftRadiusStyleable() {
      return R.styleable.ShapeButton_shape_bottomLeftRadius;
   }

   @Override
   public int getUseLevelStyleable() {
      return R.styleable.ShapeButton_shape_useLevel;
   }

   @Override
   public int getGradientTypeStyleable() {
      return R.styleable.ShapeButton_shape_gradientType;
   }

   @Override
   public int getStrokeColorStyleable() {
      return R.styleable.ShapeButton_shape_strokeColor;
   }

   /**
    * Returns the index of the textCenterColor attribute, not of a corner radius.
    */
   @Override
   public int getCornerRadius() {
      return R.styleable.ShapeButton_shape_textCenterColor;
   }

   @Override
   public int getInnerRadiusStyleable() {
      return R.styleable.ShapeButton_shape_innerRadius;
   }

   @Override
   public int getStrokeEndColorStyleable() {
      return R.styleable.ShapeButton_shape_strokeEndColor;
   }

   @Override
   public int getGradientRadiusStyleable() {
      return R.styleable.ShapeButton_shape_gradientRadius;
   }

   @Override
   public int getStrokeDisabledColorStyleable() {
      return R.styleable.ShapeButton_shape_strokeDisabledColor;
   }

   /**
    * Returns the index of the textGradientOrientation attribute. The shape stroke width comes from
    * getStrokeWidthStyleable.
    */
   @Override
   public int getStrokeWidth() {
      return R.styleable.ShapeButton_shape_textGradientOrientation;
   }

   /**
    * Returns the index of the textSelectedColor attribute.
    */
   @Override
   public int getElevation() {
      return R.styleable.ShapeButton_shape_textSelectedColor;
   }

   @Override
   public int getDashWidthStyleable() {
      return R.styleable.ShapeButton_shape_dashWidth;
   }

   @Override
   public int getStrokeSelectedColorStyleable() {
      return R.styleable.ShapeButton_shape_strokeSelectedColor;
   }

   @Override
   public int getThicknessStyleable() {
      return R.styleable.ShapeButton_shape_thickness;
   }

   @Override
   public int getEndColorStyleable() {
      return R.styleable.ShapeButton_shape_endColor;
   }
}
