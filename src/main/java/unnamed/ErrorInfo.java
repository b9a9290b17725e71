/*
 * Holds an error's code, name, value and level. setCode and setLevel return the same object so
 * calls can be chained, as in new ErrorInfo().setCode(1).setLevel(2).
 */
package unnamed;

public class ErrorInfo {

    private int code;


    private String name;


    private String value;


    private int level;


    public int getCode() {
        return code;
    }


    public String getName() {
        return name;
    }

    public ErrorInfo setLevel(int level) {
        this.level = level;
        return this;
    }

    public String getValue() {
        return value;
    }


    public int getLevel() {
        return level;
    }

    public ErrorInfo setCode(int code) {
        this.code = code;
        return this;
    }
}
