package unnamed;

import java.util.ListIterator;

/**
 * A node that takes over nodes placed before it in its group.
 */
interface GreedyContent {
  void collectContents(ListIterator<NamedNode> iterator);
}
