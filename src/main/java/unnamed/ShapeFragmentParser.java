package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeFragmentParser {
    /**
     * Keep the case numbers below in step with this key order: nm is 0 through hd at 4.
     */
    private static JsonReader.uca6 NAMES = JsonReader.uca6.ದ("nm", "p", "s", "r", "hd");

    static com.airbnb.lottie.model.content.u1721 parseShapeFragment(
            JsonReader reader, com.airbnb.lottie.u13ef composition) throws IOException {
        // Fields absent from the input stay null and hidden stays false; they are passed to the
        // constructor as they are.
        String name = null;
        AnimatablePointValue<PointF, PointF> position = null;
        AnimatableSizeValue size = null;
        AdSlot rotation = null;
        boolean hidden = false;

        while (reader.ဏ()) {
            switch (reader.ᨰ(NAMES)) {
                case 0:
                    name = reader.ᶠ();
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
                    hidden = reader.Ặ();
                    break;
                default:
                    reader.ᒔ();
            }
        }

        return new com.airbnb.lottie.model.content.u1721(name, position, size, rotation, hidden);
    }
}
