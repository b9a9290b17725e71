/*
 * Holds a mutable string key and value; setEnabled accepts a flag but stores nothing, so the bean
 * keeps no enabled state.
 */
package unnamed;

public class KeyValueBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnabled(boolean enabled) {
        //do nothing
    }
}
