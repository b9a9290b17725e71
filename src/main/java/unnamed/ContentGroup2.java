package unnamed;

import java.util.ListIterator;

/**
 * A node that takes over nodes placed before it in its group.
 */
interface ContentGroup2 {
  void collectContents(ListIterator<NamedNode> iterator);
}
