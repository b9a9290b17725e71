/*
 * Base for parsers that fill four public flags from a JSONObject. The constructors set isValid and
 * isLocal, isCompact defaults to false, and isEnabled stays false until a subclass sets it.
 */
package unnamed;

import org.json.JSONObject;

public abstract class JsonFlagParser {
    public boolean isValid;
    public boolean isEnabled;
    public boolean isLocal;
    public boolean isCompact;


    public JsonFlagParser(boolean isValid, boolean isLocal) {
        this.isValid = isValid;
        this.isLocal = isLocal;
        this.isCompact = false;
    }

    public JsonFlagParser(boolean isValid, boolean isLocal, boolean isCompact) {
        this.isValid = isValid;
        this.isLocal = isLocal;
        this.isCompact = isCompact;
    }


    public abstract boolean parse(JSONObject jsonObject);
}
