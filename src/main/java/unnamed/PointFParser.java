/*
 * Reads the next JSON value as a PointF scaled by scale. Arrays and objects both go to
 * PointParser.parsePoint, while a bare number begins two consecutive numbers read as x and y,
 * after which the rest of the enclosing container is skipped.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * A point format is either {@code [x,y]}, {@code {x:0, y:0}}, or {@code 0, 0}.
 */
public class PointFParser implements ValueParser<PointF> {

	public static final PointFParser INSTANCE = new PointFParser();

	private PointFParser() {
	}

	@Override
	public PointF parse(JsonReader jsonReader, float scale) throws IOException {
		var openToken = jsonReader.peek();
		if (openToken == JsonReader.Token.BEGIN_ARRAY) {
			return PointParser.parsePoint(jsonReader, scale);
		}
		if (openToken == JsonReader.Token.BEGIN_OBJECT) {
			return PointParser.parsePoint(jsonReader, scale);
		}
		if (openToken == JsonReader.Token.NUMBER) {
			// Example: next values 2 and 3 with scale 1.5 give (3.0, 4.5).
			var point = new PointF((float) jsonReader.nextDouble() * scale, (float) jsonReader.nextDouble() * scale);
			while (jsonReader.hasNext()) {
				jsonReader.skipValue();
			}
			return point;
		}
		throw new IllegalArgumentException(
				"Cannot convert json to point. Next token is " + openToken);
	}
}
