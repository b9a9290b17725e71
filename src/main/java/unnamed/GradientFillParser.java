/*
 * Reads one gradient-fill shape from Lottie animation JSON into a GradientFill. A single pass over
 * the object's keys fills local variables, then the model is built from whatever was found.
 * Unknown keys are skipped. Absent keys leave their values null, except fill rule (winding),
 * hidden (false) and opacity (a constant 100). Nested values are parsed by GradientParserHelper
 * with the same composition.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

class GradientFillParser {
    /**
     * The key order matters: selectName returns the index of the matched key, and the switch cases
     * below rely on it, from nm as 0 to hd as 7.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of(
            "nm", "g", "o", "t", "s", "e", "r", "hd");
    /**
     * Keys inside the "g" object: "p" is the number of colour stops, "k" the colour keyframes.
     */
    private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("p", "k");

    static com.airbnb.lottie.model.content.GradientFill parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition)
            throws IOException {
        String name = null;
        IntKeyframeAnimator opacity = null;
        Path.FillType fillType = Path.FillType.WINDING;
        GradientColorAnimatableValue colors = null;
        AnimatablePoint startPoint = null;
        AnimatablePoint endPoint = null;
        GradientType gradientType = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                // "p" must come before "k" in the JSON. If "k" comes first, numPoints is still -1
                // when the colours are parsed.
                case 1:
                    reader.beginObject();
                    int numPoints = -1;
                    while (reader.hasNext()) {
                        switch (reader.selectName(PROPERTY_NAMES)) {
                            case 0:
                                numPoints = reader.nextInt();
                                break;
                            case 1:
                                colors = GradientParserHelper.parseGradientColor(reader, composition, numPoints);
                                break;
                            // An unmatched key needs both skipName and skipValue to keep the
                            // reader on the next key.
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = GradientParserHelper.parseInteger(reader, composition);
                    break;
                // Only 1 means linear; any other number, for example 2, gives radial.
                case 3:
                    gradientType =
                            reader.nextInt() == 1
                                    ? GradientType.LINEAR
                                    : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = GradientParserHelper.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = GradientParserHelper.parsePoint(reader, composition);
                    break;
                // Fill rule 1 maps to winding and any other value to even-odd. When the key is
                // absent, the winding default above stays.
                case 6:
                    fillType =
                            reader.nextInt() == 1
                                    ? Path.FillType.WINDING
                                    : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Default to full opacity when none is given.
        if (opacity == null) {
            opacity = new IntKeyframeAnimator(
                    Collections.singletonList(new Keyframe<>(100)));
        }

        // Highlight length and angle are always passed as null, so the gradient is built without
        // them.
        return new com.airbnb.lottie.model.content.GradientFill(
                name,
                gradientType,
                fillType,
                colors,
                opacity,
                startPoint,
                endPoint,
                null, /* highlightLength */
                null, /* highlightAngle */
                hidden
        );
    }
}
