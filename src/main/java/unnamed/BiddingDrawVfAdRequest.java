package unnamed;

import com.bykv.vk.openvk.VfSlot;

/** The draw ads of a slot won by a server-side bid: the page's builder names the bid. */
class BiddingDrawVfAdRequest extends DrawVfAdRequest {

    public BiddingDrawVfAdRequest(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected VfSlot.Builder createSlotBuilder() {
        return super.createSlotBuilder().withBid(builder == null ? null : builder.name);
    }
}
