/*
 * Combines the shape paths that come before it in a Lottie layer into one Android Path, following
 * the mode of its MergePaths model. collectContents must run first: it walks the caller's list
 * backwards from this node and moves the earlier path contents into the contents list. getPath
 * then rebuilds resultPath on each call. It either appends all paths or splits them into the first
 * collected path and the rest, then joins the two with a Path.op boolean operation.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class PathMerger implements PathProvider, GreedyContent {
  private final Path firstPath = new Path();
  private final Path otherPaths = new Path();
  private final Path resultPath = new Path();

  private final List<PathProvider> contents = new ArrayList<>();

  private final String name;
  private final MergePaths mergePaths;

  /**
   * Path.op, which applyOp uses, exists only from API 19, so construction throws below KitKat.
   */
  public PathMerger(MergePaths mergePaths) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
    }
    name = mergePaths.getName();
    this.mergePaths = mergePaths;
  }

  @Override public void setContents(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
    for (int i = 0; i < contents.size(); i++) {
      contents.get(i).setContents(contentsBefore, contentsAfter);
    }
  }

  /**
   * MERGE mode appends every collected path as it is, with no boolean operation.
   */
  private void combineAll() {
    for (int i = 0; i < contents.size(); i++) {
      resultPath.addPath(contents.get(i).getPath());
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void applyOp(Path.Op op) {
    otherPaths.reset();
    firstPath.reset();

    // Indices 1 and up go into otherPaths, taken from last to first, and each child of a group is
    // first transformed by that group's matrix. The get(0) below needs at least one collected
    // content.
    for (int i = contents.size() - 1; i >= 1; i--) {
      PathProvider content = contents.get(i);
      if (content instanceof GroupContent) {
        GroupContent pathGroup = (GroupContent) content;
        List<PathProvider> paths = pathGroup.getContents();
        for (int j = paths.size() - 1; j >= 0; j--) {
          Path path = paths.get(j).getPath();
          path.transform(pathGroup.getMatrix());
          otherPaths.addPath(path);
        }
      } else {
        otherPaths.addPath(content.getPath());
      }
    }

    // Index 0 is the content nearest before this node, because collectContents adds entries while
    // walking backwards.
    PathProvider content = contents.get(0);
    if (content instanceof GroupContent) {
      GroupContent pathGroup = (GroupContent) content;
      List<PathProvider> paths = pathGroup.getContents();
      for (int j = 0; j < paths.size(); j++) {
        Path path = paths.get(j).getPath();
        path.transform(pathGroup.getMatrix());
        firstPath.addPath(path);
      }
    } else {
      firstPath.set(content.getPath());
    }

    // Per Path.op, REVERSE_DIFFERENCE gives otherPaths minus firstPath, so SUBTRACT cuts the
    // nearest path out of the earlier ones.
    resultPath.op(firstPath, otherPaths, op);
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    // The same resultPath object is cleared and returned on every call, so a previously returned
    // result is overwritten. A hidden model yields the empty path.
    resultPath.reset();
    if (mergePaths.isHidden()) {
      return resultPath;
    }

    switch (mergePaths.getMode()) {
      case MERGE:
        combineAll();
        break;
      case ADD:
        applyOp(Path.Op.UNION);
        break;
      case SUBTRACT:
        applyOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        applyOp(Path.Op.INTERSECT);
        break;
      case EXCLUDE_INTERSECTIONS:
        applyOp(Path.Op.XOR);
        break;
    }

    return resultPath;
  }

  @Override public void collectContents(ListIterator<NamedNode> iterator) {
    // Walk back to this node, then take every path content before it.
    while (iterator.hasPrevious() && iterator.previous() != this) {
      // Do nothing
    }

    // Contents are added nearest first, and iterator.remove takes each one out of the caller's
    // list; nodes that are not PathProvider stay where they are.
    while (iterator.hasPrevious()) {
      NamedNode node = iterator.previous();
      if (node instanceof PathProvider) {
        contents.add((PathProvider) node);
        iterator.remove();
      }
    }
  }
}
