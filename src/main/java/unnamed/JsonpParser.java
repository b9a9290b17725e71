package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONPObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public class JsonpParser implements ObjectDecoder {

    public JsonpParser() {

    }

    @Override
    public int getDecoderType() {
        return 0;
    }

    @Override
    public <T> T decode(DefaultJSONParser parser, Type clazz, Object fieldName) {
        com.alibaba.fastjson.parser.u1d1f lexer = (com.alibaba.fastjson.parser.u1d1f) parser.ᴠ();

        String funcName = lexer.₤(parser.ᒔ());
        lexer.ả();

        int token = lexer.ᙶ();
        if (token == 25) {
            String obj = lexer.₤(parser.ᒔ());
            funcName += "." + obj;
            lexer.ả();
            token = lexer.ᙶ();
        }

        JSONPObject jsonp = new JSONPObject(funcName);

        if (token != 10) {
            throw new JSONException("illegal jsonp : " + lexer.ᰐ());
        }

        lexer.ả();
        for (; ; ) {
            jsonp.₰(parser.ሾ());
            token = lexer.ᙶ();

            if (token == 16) {
                lexer.ả();
                continue;
            }
            break;
        }

        if (token != 11) {
            throw new JSONException("illegal jsonp : " + lexer.ᰐ());
        }

        lexer.ả();

        if (lexer.ᙶ() == 24) {
            lexer.ả();
        }

        return (T) jsonp;
    }

}
