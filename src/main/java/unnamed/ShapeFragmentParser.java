/*
 * Reads the fields of one Lottie rectangle shape from JSON and builds a RectangleShape. The reader
 * must already be inside the object: the method reads until hasNext is false and neither begins
 * nor ends the object.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeFragmentParser {
    /**
     * The index of each name here is its case number in the switch below, so the two must stay in
     * step.
     */
    private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

    static com.airbnb.lottie.model.content.RectangleShape parseShapeFragment(
            JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        String name = null;
        AnimatablePointValue<PointF, PointF> position = null;
        AnimatableSizeValue size = null;
        AdSlot rotation = null;
        boolean hidden = false;

        // For example, {"nm":"Box","hd":true} gives the name Box and hidden true, and leaves
        // position, size and rotation null.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = PositionParser.parsePosition(reader, composition);
                    break;
                case 2:
                    size = GradientParserHelper.parsePoint(reader, composition);
                    break;
                case 3:
                    rotation = GradientParserHelper.parseFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Unmatched keys, for which selectName returns -1, have their values skipped,
                    // so extra fields do not break parsing.
                    reader.skipValue();
            }
        }

        return new com.airbnb.lottie.model.content.RectangleShape(name, position, size, rotation, hidden);
    }
}
