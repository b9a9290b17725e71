/*
 * Holds an int code and a message, set once in the constructor and exposed only through getters.
 */
package unnamed;

public class StatusMessage {

    private int code;
    private String message;

    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
