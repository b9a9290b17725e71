package unnamed;

/** A form request of the content client, as {@link HttpClientFactory#create()} builds it. */
public class FormRequestBuilder extends ApiRequest {
}
