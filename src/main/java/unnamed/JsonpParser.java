/*
 * Reads a JSONP-style call into a JSONPObject for fastjson. It reads an unquoted function name,
 * with at most one dotted segment, then one or more parsed values stored as parameters. Any
 * unexpected token after the name or the values throws a JSONException.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONPObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public class JsonpParser implements com.alibaba.fastjson.parser.deserializer.ObjectDeserializer {

    public JsonpParser() {

    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type clazz, Object fieldName) {
        com.alibaba.fastjson.parser.JSONLexerBase lexer = (com.alibaba.fastjson.parser.JSONLexerBase) parser.getLexer();

        String funcName = lexer.scanSymbolUnQuoted(parser.getSymbolTable());
        lexer.nextToken();

        int token = lexer.token();
        // Token 25 adds one extra name segment joined with a dot, so cb followed by fn becomes
        // cb.fn. Only one such segment is read.
        if (token == 25) {
            String obj = lexer.scanSymbolUnQuoted(parser.getSymbolTable());
            funcName += "." + obj;
            lexer.nextToken();
            token = lexer.token();
        }

        JSONPObject jsonp = new JSONPObject(funcName);

        // Any token other than 10 after the name throws, with lexer.info() in the message.
        if (token != 10) {
            throw new JSONException("illegal jsonp : " + lexer.info());
        }

        lexer.nextToken();
        // Each pass parses one value as a parameter and loops only while token 16 follows it, so
        // at least one parse happens before the closing check.
        for (; ; ) {
            jsonp.addParameter(parser.parse());
            token = lexer.token();

            if (token == 16) {
                lexer.nextToken();
                continue;
            }
            break;
        }

        // After the values, only token 11 is accepted.
        if (token != 11) {
            throw new JSONException("illegal jsonp : " + lexer.info());
        }

        lexer.nextToken();

        // An optional trailing token 24 is consumed. Otherwise the token is left in place.
        if (lexer.token() == 24) {
            lexer.nextToken();
        }

        // Always returns the JSONPObject cast to T, whatever type was requested.
        return (T) jsonp;
    }

}
