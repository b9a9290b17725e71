/*
 * Draws its text span filled with a linear color gradient instead of a solid color. The colors,
 * stop positions and orientation are set through chainable setters before drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

public class GradientSpan extends TextSpan {

    /**
     * The arrays are stored as given, so changing them later changes later draws. LinearGradient
     * needs at least two colors, and positions must be null or the same length as colors.
     */
    private float[] positions;
    private int[] colors;
    private int orientation;


    public GradientSpan setPositions(float[] positions) {
        this.positions = positions;
        return this;
    }

    public GradientSpan setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public GradientSpan setOrientation(int orientation){
        this.orientation = orientation;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas, @NonNull Paint paint, CharSequence text, int start, int end, float x, int top, int y, int bottom) {
       // orientation 1 draws the gradient vertically over the text height, anything else horizontally over the span width
       if(orientation != 1){
           LinearGradient linearGradient = new LinearGradient(x,0f,x+measureWidth(),0f,
                   colors,positions,Shader.TileMode.REPEAT);
           paint.setShader(linearGradient);
       }
       else {
           // The height is descent minus ascent, and ascent is negative, so ascent -30 with
           // descent 8 gives a 38-pixel gradient, which REPEAT tiles beyond that.
           LinearGradient linearGradient = new LinearGradient(0f,0f,0f,paint.descent()-paint.ascent(),
                   colors,positions,Shader.TileMode.REPEAT);
           paint.setShader(linearGradient);
       }
       canvas.drawText(text,start,end,x,y,paint);

    }
}
