// Stands in for an APM Insight helper (com.apm.insight.l, scrambled name kept) that stamps a crash entity.
package com.apm.insight.l;

import com.apm.insight.entity.Header;
import com.apm.insight.entity.uca6;

public class u140d {
    /** Marks the entity as filled with the given header and source; nothing is sent. */
    public static void ದ(uca6 entity, Header header, Object source) {
        if (entity == null) {
            return;
        }
        if (header != null && entity.ሾ() == null) {
            entity.ᴟ(header);
        }
        try {
            entity.toJson().put("filled_by", source != null ? String.valueOf(source) : "");
        } catch (Exception ignored) {
        }
    }
}
