package unnamed;

import com.bykv.vk.openvk.VfSlot;

/** The express draw ads of a slot won by a server-side bid: the page's builder names the bid. */
class BiddingExpressDrawAdLoader extends ExpressDrawAdLoader {

    public BiddingExpressDrawAdLoader(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected VfSlot.Builder createSlotBuilder() {
        return super.createSlotBuilder().withBid(builder == null ? null : builder.name);
    }
}
