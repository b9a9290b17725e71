/*
 * Contract for fastjson decoders: a type code, plus deserializing a value from the parser.
 */
package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public interface ObjectDecoder {
    int getDecoderType();

    <T> T deserialize(DefaultJSONParser parser, Type type, Object fieldName);
}
