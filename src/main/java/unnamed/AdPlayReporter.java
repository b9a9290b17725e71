package unnamed;

/**
 * Events of the ads placed in the content lists and pages: fill failures, play progress, showing, hiding and
 * clicks, each under the ad slot's code id.
 */
public class AdPlayReporter {
    private static final AdPlayReporter INSTANCE = new AdPlayReporter();

    public static AdPlayReporter getInstance() {
        return INSTANCE;
    }

    private EventBuilder event(String name, AdSlotConfig slot, VideoItem item) {
        EventBuilder builder = EventBuilder.create("ad", name, null, null)
                .putString("ad_code_id", slot == null ? null : slot.getCodeId());
        if (item != null) {
            builder.putLong("group_id", item.getGroupId());
        }
        return builder;
    }

    /** No ad was at hand for a slot of the list at this position (first ad, gap, following ad). */
    public void reportFillFail(AdSlotConfig slot, int firstPos, int gap, int followPos, int position) {
        event("ad_fill_fail", slot, null)
                .putInt("first_ad_pos", firstPos)
                .putInt("follow_ad_sep", gap)
                .putInt("follow_ad_pos", followPos)
                .putInt("ad_position", position)
                .send();
    }

    public void reportFail(AdSlotConfig slot, int code, String msg) {
        event("ad_load_fail", slot, null).putInt("code", code).putString("msg", msg).send();
    }

    public void reportPlayStart(AdSlotConfig slot) {
        event("ad_play_start", slot, null).send();
    }

    public void reportPlayPause(AdSlotConfig slot) {
        event("ad_play_pause", slot, null).send();
    }

    public void reportPlayContinue(AdSlotConfig slot) {
        event("ad_play_continue", slot, null).send();
    }

    public void reportPlayComplete(AdSlotConfig slot) {
        event("ad_play_over", slot, null).send();
    }

    public void reportShow(AdSlotConfig slot) {
        event("ad_show", slot, null).send();
    }

    public void reportVisible(AdSlotConfig slot, VideoItem item) {
        event("ad_visible", slot, item).send();
    }

    public void reportHidden(AdSlotConfig slot, VideoItem item, boolean byUser) {
        event("ad_hidden", slot, item).putInt("by_user", byUser ? 1 : 0).send();
    }

    public void reportTimerShown(AdSlotConfig slot, VideoItem item) {
        event("ad_timer_show", slot, item).send();
    }

    public void reportClick(AdSlotConfig slot) {
        event("ad_click", slot, null).send();
    }

    public void reportAdClick(AdSlotConfig slot, VideoItem item) {
        event("ad_click", slot, item).send();
    }

    public void reportOverlayClick(AdSlotConfig slot, VideoItem item) {
        event("ad_overlay_click", slot, item).send();
    }
}
