package unnamed;

import com.bykv.vk.openvk.VfSlot;

/** Starts the slot request of a config: its code id; the loader adds count and sizes. */
public final class AdSlotFactory {
    private AdSlotFactory() {
    }

    public static VfSlot.Builder create(AdSlotConfig config) {
        return new VfSlot.Builder().setCodeId(config.getCodeId());
    }
}
