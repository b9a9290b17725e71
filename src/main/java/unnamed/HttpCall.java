/*
 * Call whose execute returns an okio Sink or throws IOException, and which can be cancelled.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall {
	okio.Sink execute() throws IOException;
	
	void cancel();
}
