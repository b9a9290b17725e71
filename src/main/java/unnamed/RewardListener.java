package unnamed;

/** Told the user's gold after a reward was paid, formatted for showing. */
public interface RewardListener {
    void onGoldUpdate(String gold);
}
