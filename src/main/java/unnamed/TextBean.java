/*
 * Response with a TokenData payload plus a separate text string.
 */
package unnamed;

public class TextBean extends BaseResponse<TokenData> {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
