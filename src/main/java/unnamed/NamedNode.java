package unnamed;

import java.util.List;

/**
 * A node that can report its name.
 */
public interface NamedNode {
    String getName();
    /**
     * Gathers nodes from src into target.
     */
    void collect(List<NamedNode> target, List<NamedNode> src);
}
