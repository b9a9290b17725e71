/*
 * Default AdItem.Named implementation whose getName returns null unless overridden.
 */
package unnamed;

public abstract class AbstractNamedItem implements AdItem.Named {
    @Override
    public String getName() {
        return null;
    }
}
