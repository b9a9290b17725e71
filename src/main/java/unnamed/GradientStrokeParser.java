/*
 * Reads one gradient-stroke object from a Lottie JSON stream and builds a GradientStroke from it.
 * Each key matched by NAMES is read into a local, and unknown keys are skipped. The nested "g"
 * object and "d" array get their own inner loops using GRADIENT_NAMES and VALUE_NAMES. Value
 * parsing is handed to GradientParserHelper. If no "o" value was read, opacity defaults to a
 * single keyframe of 100 before the stroke is built.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GradientStrokeParser {

  /**
   * The position of each key here is the number its switch case matches, so adding or reordering
   * keys means renumbering the cases.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");

  private static final JsonReader.Options GRADIENT_NAMES = JsonReader.Options.of("p", "k");
  private static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("n", "v");

  static GradientStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    GradientType GradientType = null;
    GradientColorAnimatableValue gradientColorAnimation = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    AdSlot width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0;
    IntKeyframeAnimator gradientAnimation = null;
    AdSlot dashOffset = null;
    boolean hidden = false;
    List<AdSlot> lineDashPattern = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // Stop count stays -1 until "p" is read, so the color parser gets the real count only
          // when "p" comes before "k" in the object.
          int points = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(GRADIENT_NAMES)) {
              case 0:
                points = reader.nextInt();
                break;
              case 1:
                gradientColorAnimation = GradientParserHelper.parseGradientColor(reader, composition, points);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          gradientAnimation = GradientParserHelper.parseIntegerValue(reader, composition);
          break;
        case 3:
          // A value of 1 gives linear; any other value, such as 2, gives radial.
          GradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = GradientParserHelper.parsePointValue(reader, composition);
          break;
        case 5:
          endPoint = GradientParserHelper.parsePointValue(reader, composition);
          break;
        case 6:
          width = GradientParserHelper.parseFloatValue(reader, composition);
          break;
        case 7:
          // JSON values are 1-based, so 1 maps to the first LineCapType constant; 0 or a value
          // past the last constant throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 8:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 9:
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          // Each entry is an object with a kind "n" and a value "v". Kind "o" sets the dash
          // offset. Kinds "d" and "g" append to the pattern and mark the composition as dashed.
          // Any other kind is dropped.
          reader.beginArray();
          while (reader.hasNext()) {
            String n = null;
            AdSlot val = null;
            reader.beginObject();
            while (reader.hasNext()) {
              switch (reader.selectName(VALUE_NAMES)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  val = GradientParserHelper.parseFloatValue(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();

              }
            }
            reader.endObject();
            switch (n) {
              case "o":
                dashOffset = val;
                break;
              case "d":
              case "g":
                composition.setHasDashPattern(true);
                lineDashPattern.add(val);
                break;
            }
          }
          reader.endArray();
          // Example: a lone dash length of 4 becomes the list [4, 4].
          if (lineDashPattern.size() == 1) {
            // If there is only 1 value then it is assumed to be equal parts on and off.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // With no "o" key the stroke is fully opaque: one constant keyframe holding 100.
    if (gradientAnimation == null) {
      gradientAnimation = new IntKeyframeAnimator(Collections.singletonList(new Keyframe<>(100)));
    }

    return new GradientStroke(name, GradientType, gradientColorAnimation, gradientAnimation, startPoint, endPoint, width, capType, joinType, miterLimit, lineDashPattern, dashOffset, hidden);
  }
}
