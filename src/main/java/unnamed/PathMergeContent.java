/*
 * Builds a Lottie shape path from an animated path value and caches the result until the animation
 * reports a change. The constructor registers the animation with the layer and subscribes to its
 * updates. setContents also subscribes to earlier trim contents of type SIMULTANEOUSLY, and the
 * modifier chain applies these trims to the path. Each value change clears the cache flag and asks
 * the drawable to redraw.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.LottieDrawable;

import java.util.List;

public class PathMergeContent implements PathProvider, com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener {
  private final Path path = new Path();
  private final String name;
  private final LottieDrawable drawable;
  private final boolean closed;
  private final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, Path> animation;
  private PathModifierChain pathCollector = new PathModifierChain();

  /**
   * True once path holds the result for the current value; getPath returns that result unchanged
   * until invalidate clears the flag.
   */
  private boolean dirty;

  public PathMergeContent(LottieDrawable drawable, BaseLayer layer,
      ShapePath mergePaths) {
    name = mergePaths.getName();
    // closed takes the shape's hidden flag, and when it is set getPath returns an empty path.
    closed = mergePaths.isHidden();
    this.drawable = drawable;
    animation = mergePaths.getShapePath().createAnimation();
    layer.addAnimation(animation);
    animation.addUpdateListener(this);

  }

  private void invalidate() {
    dirty = false;
    drawable.invalidateSelf();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (dirty) {
      return path;
    }
    // The reset is done first so that hidden content returns an empty path rather than the
    // previous shape.
    path.reset();

    // a closed content yields an empty path
    if (closed) {
      dirty = true;
      return path;
    }
    path.set(animation.getValue());
    // With even-odd fill, an area covered by two overlapping subpaths is left unfilled.
    path.setFillType(Path.FillType.EVEN_ODD);
    pathCollector.apply(path);
    dirty = true;
    return path;
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void setContents(List<NamedNode> contentsBefore,
      List<NamedNode> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      NamedNode content = contentsBefore.get(i);
      // Only trims of type SIMULTANEOUSLY are collected, and other contents are skipped. This
      // object is also registered as a listener on each collected trim.
      if (content instanceof TrimPathContent
          && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        pathCollector.addModifier(( TrimPathContent) content);
        ((TrimPathContent) content).addUpdateListener(this);
      }
    }
  }
}
