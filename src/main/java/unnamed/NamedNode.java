package unnamed;

import java.util.List;

/**
 * A node that can report its name.
 */
public interface NamedNode {
    String getName();
    /**
     * Hands the node the sibling nodes placed before and after it in its group.
     */
    void setContents(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter);
}
