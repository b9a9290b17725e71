/*
 * Mutable holder for two strings, label and code, with a getter and a setter for each; its fields
 * start as null.
 */
package unnamed;

public class InfoBean {


    private String label;
    private String code;

    public String getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setToken(String token) {
    }

    public void setTime(long time) {
    }
}
