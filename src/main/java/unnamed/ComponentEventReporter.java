package unnamed;

import java.util.Map;

/**
 * Events of the content components a host places in its pages (banner, card, single card, inner push): a
 * component shown with the item it shows, and a click on it.
 */
public class ComponentEventReporter {

    public static void report(String component, String position, String scene, Object item, Map<String, Object> extra) {
        event("component_show", component, position, scene, item, extra);
    }

    public static void reportComponentClick(String component, String position, String scene, Object item,
                                            Map<String, Object> extra) {
        event("component_click", component, position, scene, item, extra);
    }

    private static void event(String name, String component, String position, String scene, Object item,
                              Map<String, Object> extra) {
        EventBuilder builder = EventBuilder.create(component, name, scene, extra)
                .putString("component_position", position);
        if (item instanceof VideoItem) {
            builder.putLong("group_id", ((VideoItem) item).getGroupId());
        }
        builder.send();
    }
}
