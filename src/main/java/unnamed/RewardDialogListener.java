package unnamed;

/** The choices of a reward dialog: claim doubled after a video, claim as it is, and its close. */
public interface RewardDialogListener {
    void onDoubleClick();

    void onNormalClick();

    void onFinish();
}
