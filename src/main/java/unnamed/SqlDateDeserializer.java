/*
 * Turns parsed JSON values into java.sql.Date or, for the timestamp variant, java.sql.Timestamp
 * within fastjson's date deserialization. The timestamp flag, fixed per instance, decides which
 * conversion cast runs: INSTANCE produces dates and TIMESTAMP_INSTANCE produces timestamps. Both
 * conversions accept null, dates, numbers taken as epoch milliseconds, and strings. A string is
 * tried as ISO 8601, then with the parser's date format, then as a long.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONScanner;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class SqlDateDeserializer extends com.alibaba.fastjson.parser.deserializer.AbstractDateDeserializer implements com.alibaba.fastjson.parser.deserializer.ObjectDeserializer {
    public final static SqlDateDeserializer  INSTANCE           = new SqlDateDeserializer();
    public final static SqlDateDeserializer  TIMESTAMP_INSTANCE = new SqlDateDeserializer(true);

    private                     boolean timestamp = false;

    public SqlDateDeserializer(){
    }

    public SqlDateDeserializer(boolean timestamp){
        this.timestamp = timestamp;
    }

    @Override
    protected <T> T cast(DefaultJSONParser parser, Type clazz, Object fieldName, Object val) {
        if (timestamp) {
            return deserializeTimestamp(parser, clazz, fieldName, val);
        }

        if (val == null) {
            return null;
        }

        if (val instanceof java.util.Date) {
            return (T) new java.sql.Date(((java.util.Date) val).getTime());
        }

        // BigDecimal is checked before the general Number case because it is also a Number, and
        // this way it is converted through TypeUtils.longValue.
        if (val instanceof BigDecimal) {
            return (T) new java.sql.Date(com.alibaba.fastjson.util.TypeUtils.longValue((BigDecimal) val));
        }

        if (val instanceof Number) {
            return (T) new java.sql.Date(((Number) val).longValue());
        }

        if (val instanceof String) {
            String strVal = (String) val;
            // An empty string is treated as no value and gives null.
            if (strVal.length() == 0) {
                return null;
            }

            // The scanner is closed in finally on every path, including when Long.parseLong throws
            // NumberFormatException for text that is not a number.
            JSONScanner dateLexer = new JSONScanner((String) val);
            try {
                if (dateLexer.scanISO8601DateIfMatch()) {
                    return (T) new java.sql.Date(dateLexer.getCalendar().getTimeInMillis());
                }

                DateFormat dateFormat = parser.getDateFormat();
                try {
                    java.util.Date date = dateFormat.parse(strVal);
                    return (T) new java.sql.Date(date.getTime());
                } catch (ParseException e) {
                    // falls back to epoch millis
                }

                long longVal = Long.parseLong(strVal);
                return (T) new java.sql.Date(longVal);
            } finally {
                dateLexer.close();
            }
        }

        // Any other type, such as a Boolean, ends in a JSONException naming the value.
        throw new JSONException("parse error : " + val);
    }

    protected <T> T deserializeTimestamp(DefaultJSONParser parser, Type clazz, Object fieldName, Object val) {
        if (val == null) {
            return null;
        }

        if (val instanceof Date) {
            return (T) new Timestamp(((Date) val).getTime());
        }

        if (val instanceof BigDecimal) {
            return (T) new Timestamp(com.alibaba.fastjson.util.TypeUtils.longValue((BigDecimal) val));
        }

        if (val instanceof Number) {
            return (T) new Timestamp(((Number) val).longValue());
        }

        if (!(val instanceof String)) {
            throw new JSONException("parse error");
        }

        String strVal = (String) val;
        if (strVal.length() == 0) {
            return null;
        }

        JSONScanner dateLexer = new JSONScanner(strVal);
        try {
            // Matches text longer than 19 characters with '-' at positions 4 and 7, a space at 10,
            // ':' at 13 and 16 and '.' at 19, a date-time layout with a fractional part.
            if (strVal.length() > 19 && strVal.charAt(4) == '-' && strVal.charAt(7) == '-'
                && strVal.charAt(10) == ' ' && strVal.charAt(13) == ':'
                && strVal.charAt(16) == ':' && strVal.charAt(19) == '.') {
                String format = parser.getDateFomartPattern();
                // Timestamp.valueOf is used only when the parser's pattern is the very same object
                // as the default format and differs in length from the text; otherwise parsing
                // goes on to the ISO and format attempts.
                if (format.length() != strVal.length()
                    && format == JSON.DEFFAULT_DATE_FORMAT) {
                    return (T) Timestamp.valueOf(strVal);
                }
            }

            if (dateLexer.scanISO8601DateIfMatch(false)) {
                return (T) new Timestamp(dateLexer.getCalendar().getTimeInMillis());
            }

            DateFormat dateFormat = parser.getDateFormat();
            try {
                java.util.Date date = dateFormat.parse(strVal);
                return (T) new java.sql.Timestamp(date.getTime());
            } catch (ParseException e) {
                // falls back to epoch millis
            }

            // Last resort: the string is read as epoch milliseconds.
            long longVal = Long.parseLong(strVal);
            return (T) new java.sql.Timestamp(longVal);
        } finally {
            dateLexer.close();
        }
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }
}
