package unnamed;

/** A call from the comment page's web view: its data and request tag. */
public class RequestResult {
    public org.json.JSONObject data;
    public String requestTag;
}
