/*
 * Listener for a verification view: verify results, cancellation and button clicks with keys.
 */
package unnamed;

import android.view.View;

public interface VerifyListener {
    void onVerify(String validate, String token, String type);

    void onCancel();

    void onButtonClick(String key, String secretKey, String type, View verifyView);
}
