/*
 * Callbacks for the lucky flop flow: result, error, loaded info and closing.
 */
package unnamed;

import com.garrilix.common.bean.walk.LuckyFlopInfoData;

public interface LuckyFlopListener {

    void onResult(String str, String str2);

    void onError(String str);

    void onLuckyFlopInfo(LuckyFlopInfoData data);

    void onClose();
}
