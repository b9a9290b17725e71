package unnamed;

/** The answer to a content-reward request: the data with the server's message, or an error ("done" when the day's reward is used up). */
public interface DpRewardGoldListener<T> {
    void onSuccess(T data, String msg);

    void onError(String msg);
}
