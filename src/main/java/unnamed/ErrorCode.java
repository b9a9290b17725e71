/*
 * Holds a single integer error code, fixed at construction.
 */
package unnamed;

public class ErrorCode {

    private int code;

    public ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
