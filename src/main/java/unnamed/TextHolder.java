/*
 * Response holder that extends BaseResponse with an Object payload type and carries one mutable
 * text string.
 */
package unnamed;

public class TextHolder extends BaseResponse<Object> {
    private String text;

    public TextHolder() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
