/*
 * Supplies an AdCallbacks subclass whose onInit and handle hooks do nothing.
 */
package unnamed;

public class DefaultEventHandler extends AdCallbacks {
    public DefaultEventHandler(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void handle(ConfigBuilder events, HandlerContext ctx) {
    }
}
