package unnamed;

/**
 * <p>
 * 可见状态监听。
 */
public interface VisibilityListener {

	/**
	 * Two callbacks, one for each visibility change of the watched target.
	 */
	public void onShow();

	public default void onHide() {
	}

	/** Asks for fresh data, as a click on the watched target does. */
	public void onRefresh();
}
