package unnamed;

/** The request object {@link HttpClientFactory} hands out; a {@link FormRequestBuilder}. */
public class FormRequest extends FormRequestBuilder {
}
