/*
 * Declares 43 int lookups named after shape drawing attributes. They cover solid and stroke colors
 * for the normal, pressed, focused, selected and disabled states, corner radii, gradient settings,
 * shadow, dash, ring ratios and size. An implementer returns one int per attribute. Of the 43, 41
 * are abstract, and getValue14 and getValue18 return 0 by default.
 */
package unnamed;

public interface ConfigIntSource {
    int getSolidDisabledColorStyleable();
    int getShapeStyleable();
    int getShadowColorStyleable();
    int getDashGapStyleable();
    int getShadowSizeStyleable();
    int getCenterYStyleable();
    int getStrokeStartColorStyleable();
    int getInnerRadiusRatioStyleable();
    int getStrokeWidthStyleable();
    int getCenterXStyleable();
    int getThicknessRatioStyleable();
    int getStrokePressedColorStyleable();
    int getHeightStyleable();
    /**
     * Because of the default of 0, implementers may leave this and getValue18 out, and callers
     * then cannot tell a supplied 0 from an omitted one.
     */
    default int getValue14() { return 0; }
    int getShadowOffsetXStyleable();
    int getSolidColorStyleable();
    int getSolidFocusedColorStyleable();
    default int getValue18() { return 0; }
    int getTopLeftRadiusStyleable();
    int getAngleStyleable();
    int getRadiusStyleable();
    int getCenterColorStyleable();
    int getStrokeCenterColorStyleable();
    int getStrokeFocusedColorStyleable();
    int getTopRightRadiusStyleable();
    int getWidthStyleable();
    int getStartColorStyleable();
    int getShadowOffsetYStyleable();
    int getSolidPressedColorStyleable();
    int getSolidSelectedColorStyleable();
    int getBottomRightRadiusStyleable();
    int getBottomLeftRadiusStyleable();
    int getUseLevelStyleable();
    int getGradientTypeStyleable();
    int getStrokeColorStyleable();
    int getInnerRadiusStyleable();
    int getStrokeEndColorStyleable();
    int getGradientRadiusStyleable();
    int getStrokeDisabledColorStyleable();
    int getDashWidthStyleable();
    int getStrokeSelectedColorStyleable();
    int getThicknessStyleable();
    int getEndColorStyleable();
}
