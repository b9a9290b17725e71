/*
 * Collects TrimPathContent modifiers and applies each to a Path through
 * ParserFactory.applyTrimPath.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathModifierChain {

    private List<TrimPathContent> modifiers = new ArrayList<>();

    void addModifier(TrimPathContent trimPathContent) {
        modifiers.add(trimPathContent);
    }

    public void apply(Path path) {
        // Runs from the last added modifier to the first, so the newest modifier is applied first.
        for (int i = this.modifiers.size() - 1; i >= 0; i--) {
            ParserFactory.applyTrimPath(path, modifiers.get(i));
        }
    }
}
