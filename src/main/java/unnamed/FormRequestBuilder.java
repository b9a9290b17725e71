package unnamed;

/** The form request the factory hands out; enqueue sends it like execute. */
public class FormRequestBuilder extends FormRequest {

    public FormRequestBuilder url(String url) {
        setUrl(url);
        return this;
    }

    public void enqueue(RequestListener<String> listener) {
        execute(listener);
    }
}
