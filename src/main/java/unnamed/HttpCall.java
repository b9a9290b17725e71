package unnamed;

import java.io.IOException;

public interface HttpCall {
	/**
	 * Transport failures surface as IOException rather than as a result value.
	 */
	com.bytedance.sdk.dp.proguard.bt.u17ae execute() throws IOException;
	
	void cancel();
}
