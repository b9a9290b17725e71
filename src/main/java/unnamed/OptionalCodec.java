/*
 * fastjson serializer and deserializer for java.util.Optional and its int, long and double
 * variants. Writing emits the held value, or JSON null when the wrapper is empty or the object
 * itself is null. Reading turns a JSON null into the matching empty wrapper and any other value
 * into a present one. INSTANCE is one shared codec covering all four types.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;

public class OptionalCodec implements com.alibaba.fastjson.serializer.ObjectSerializer, com.alibaba.fastjson.parser.deserializer.ObjectDeserializer {

    public static OptionalCodec INSTANCE = new OptionalCodec();

    @Override
    public void write(com.alibaba.fastjson.serializer.JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        if (object == null) {
            serializer.writeNull();
            return;
        }

        if (object instanceof Optional) {
            Optional optional = (Optional) object;
            // The Optional's value goes back through serializer.write, so it uses whatever
            // serializer fastjson has for its runtime type.
            serializer.write(optional.isPresent() ? optional.get() : null);
        } else if (object instanceof OptionalDouble) {
            OptionalDouble optionalDouble = (OptionalDouble) object;
            if (optionalDouble.isPresent()) {
                serializer.write(optionalDouble.getAsDouble());
            } else {
                serializer.writeNull();
            }
        } else if (object instanceof OptionalInt) {
            OptionalInt optionalInt = (OptionalInt) object;
            if (optionalInt.isPresent()) {
                int value = optionalInt.getAsInt();
                // Int and long values are written straight to the output as numbers, skipping the
                // type lookup that serializer.write does.
                serializer.out.writeInt(value);
            } else {
                serializer.writeNull();
            }
        } else if (object instanceof OptionalLong) {
            OptionalLong optionalLong = (OptionalLong) object;
            if (optionalLong.isPresent()) {
                long value = optionalLong.getAsLong();
                serializer.out.writeLong(value);
            } else {
                serializer.writeNull();
            }
        } else {
            // Any other type reaching this codec is rejected with a JSONException rather than
            // written.
            throw new JSONException("not support optional : " + object.getClass());
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T deserialze(com.alibaba.fastjson.parser.DefaultJSONParser parser, Type fieldType, Object fieldName) {
        // Primitive variants are matched by exact class, and the boxed value is parsed and cast.
        // For example, JSON 7 gives OptionalInt.of(7) and JSON null gives OptionalInt.empty().
        if (fieldType == OptionalInt.class) {
            Integer value = com.alibaba.fastjson.util.TypeUtils.castToInt(parser.parseObject(Integer.class));
            if (value == null) {
                return (T) OptionalInt.empty();
            }

            return (T) OptionalInt.of(value);
        }

        if (fieldType == OptionalLong.class) {
            Long value = com.alibaba.fastjson.util.TypeUtils.castToLong(parser.parseObject(Long.class));
            if (value == null) {
                return (T) OptionalLong.empty();
            }

            return (T) OptionalLong.of(value);
        }

        if (fieldType == OptionalDouble.class) {
            Double value = com.alibaba.fastjson.util.TypeUtils.castToDouble(parser.parseObject(Double.class));
            if (value == null) {
                return (T) OptionalDouble.empty();
            }

            return (T) OptionalDouble.of(value);
        }

        // For Optional<X>, unwrapOptional yields X, so the inner value is parsed with its own
        // type; Optional<Integer> reads JSON 7 as Optional.of(7).
        Type itemType = com.alibaba.fastjson.util.TypeUtils.unwrapOptional(fieldType);

        Object value = parser.parseObject(itemType);
        // A null parse result becomes Optional.empty(), since Optional.of rejects null.
        if (value == null) {
            return (T) Optional.empty();
        }

        return (T) Optional.of(value);
    }

    @Override
    public int getFastMatchToken() {
        return 12;
    }
}
