package unnamed;

/**
 * Callback with optional hooks; every hook does nothing by default.
 */
public abstract class WebPageListener {

	/**
	 * None of these hooks is abstract, so a subclass may override any subset.
	 */
	protected void onStatusChanged(int statusCode) {
	}

	protected void onError(String error) {
	}

	protected void onMessage(String message) {
	}

	protected void onStart(String requestBody) {
	}

	protected void onResult(String action, int status, String responseBody) {
	}
}
