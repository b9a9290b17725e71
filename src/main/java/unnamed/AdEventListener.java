/*
 * Callback pair fired when an ad shows and when it is dismissed.
 */
package unnamed;

public interface AdEventListener {

	void onAdShow();

	void onAdDismiss();
}
