/*
 * Integer layout and styling settings for margins, size bounds, corners, stroke and elevation;
 * default padding alone has a built-in value of 0.
 */
package unnamed;

public interface IntSettings {
    int getTopMargin();
    int getBottomMargin();
    int getStartMargin();
    int getEndMargin();
    int getMinWidth();
    int getMaxWidth();
    int getMinHeight();
    int getMaxHeight();
    default int getDefaultPadding() {
        return 0;
    }
    int getCornerRadius();
    int getStrokeWidth();
    int getElevation();
}
