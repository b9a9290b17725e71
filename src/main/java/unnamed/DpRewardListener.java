package unnamed;

import com.garrilix.common.bean.walk.DpRewardData;

/** Told of the content-reward state the web page shows: the loaded data, or "done" when finished. */
public interface DpRewardListener {
    void onDataLoaded(DpRewardData data, String result);

    void onFinished(String state);
}
