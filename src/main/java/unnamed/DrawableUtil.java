/*
 * Builds button backgrounds from plain colours. createRoundedRect makes a filled rounded shape,
 * and createSelector makes one shape for the pressed colour and one for the normal colour.
 * createStateList wraps them in a StateListDrawable together with a fixed gray shape for the
 * remaining states. createThemedSelector derives the pressed colour from the normal one with
 * ColorUtils.darken.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 快速创建 Drawable 的工具。
 */
public class DrawableUtil {


    public static StateListDrawable createThemedSelector(int radius, int normal) {
        int pressed = ColorUtils.darken(normal);
        return createSelector(radius, pressed, normal);
    }


    /**
     * 创建 {@link StateListDrawable}。
     *
     * @param pressed 按下状态显示的 drawable
     * @param normal  正常状态显示的 drawable
     * @return StateListDrawable
     */
    public static StateListDrawable createStateList(Drawable pressed, Drawable normal) {
        StateListDrawable result = new StateListDrawable();
        // A StateListDrawable uses the first entry that matches, so the pressed entry must precede
        // the plain enabled one. The empty state set, added last, catches every state left over,
        // such as disabled.
        result.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},
                pressed);
        result.addState(new int[]{android.R.attr.state_enabled}, normal);
        // This shape always has radius 10, whatever radius the other two shapes use.
        GradientDrawable disable = createRoundedRect(10, Color.GRAY);
        result.addState(new int[]{}, disable);
        return result;
    }

    /**
     * 创建圆角矩形 drawable。
     *
     * @param radius  圆角半径
     * @param fillClr 填充色
     */
    public static GradientDrawable createRoundedRect(int radius, int fillClr) {
        GradientDrawable result = new GradientDrawable();
        result.setCornerRadius(radius);
        result.setColor(fillClr);
        result.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        return result;
    }

    public static StateListDrawable createSelector(int radius, int pressedFillClr, int normalFillClr) {
        GradientDrawable pressedDrawable = createRoundedRect(radius, pressedFillClr);
        GradientDrawable normalDrawable = createRoundedRect(radius, normalFillClr);
        return createStateList(pressedDrawable, normalDrawable);
    }


}
