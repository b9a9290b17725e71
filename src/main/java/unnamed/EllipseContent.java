/*
 * Builds the outline of an animated ellipse for a Lottie drawing from its position and size
 * keyframe animations. The constructor registers both animations with the layer and listens to
 * them. Any value change, or a change in a registered trim path, calls invalidate, which clears
 * the cache flag and asks the drawable to redraw. getPath rebuilds the path only while that flag
 * is clear and then keeps it until the next change. Trim paths take effect only after setContents
 * has collected them.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class EllipseContent
    implements PathProvider, com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener, ModelMarker {

  private final String name;
  private final com.airbnb.lottie.LottieDrawable lottieDrawable;
  private final com.airbnb.lottie.model.content.CircleShape ellipse;
  private final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, PointF> positionAnimation;
  private final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, PointF> sizeAnimation;

  private final Path path = new Path();

  /**
   * True means path already holds the current outline and getPath returns it as is; invalidate
   * sets it back to false.
   */
  private boolean pathDirty;

  private PathModifierChain trimPaths = new PathModifierChain();

  public EllipseContent(com.airbnb.lottie.LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer, com.airbnb.lottie.model.content.CircleShape ellipse) {
    name = ellipse.getName();
    this.lottieDrawable = lottieDrawable;
    positionAnimation = ellipse.getPosition().createAnimation();
    sizeAnimation = ellipse.getSize().createAnimation();
    this.ellipse = ellipse;

    layer.addAnimation(this.positionAnimation);
    layer.addAnimation(this.sizeAnimation);

    positionAnimation.addUpdateListener(this);
    sizeAnimation.addUpdateListener(this);
  }

  private void invalidate() {
    pathDirty = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (pathDirty) {
      return path;
    }

    path.reset();

    // A hidden ellipse yields the reset, empty path, and that empty path is cached too.
    if (ellipse.isHidden()) {
      pathDirty = true;
      return path;
    }

    PointF size = sizeAnimation.getValue();
    // The outline is drawn around the origin with half the animated size as radii: a 100 by 50
    // size gives offsets 50 and 25 and control distances of about 27.6 and 13.8.
    float xOffset = size.x / 2f;
    float yOffset = size.y / 2f;
    // control point distance that approximates a quarter ellipse with a cubic curve
    float xOffsetMidPoint = xOffset * 0.55228f;
    float yOffsetMidPoint = yOffset * 0.55228f;
    path.reset();
    // Both branches start at the top point; the reversed one passes the left, bottom and right
    // points, the other passes right, bottom and left, so only the winding direction differs.
    if (ellipse.isReversed()) {
      path.moveTo(0, -yOffset);
      path.cubicTo(0 - xOffsetMidPoint, -yOffset, -xOffset, 0 - yOffsetMidPoint, -xOffset, 0);
      path.cubicTo(-xOffset, 0 + yOffsetMidPoint, 0 - xOffsetMidPoint, yOffset, 0, yOffset);
      path.cubicTo(0 + xOffsetMidPoint, yOffset, xOffset, 0 + yOffsetMidPoint, xOffset, 0);
      path.cubicTo(xOffset, 0 - yOffsetMidPoint, 0 + xOffsetMidPoint, -yOffset, 0, -yOffset);
    } else {
      path.moveTo(0, -yOffset);
      path.cubicTo(0 + xOffsetMidPoint, -yOffset, xOffset, 0 - yOffsetMidPoint, xOffset, 0);
      path.cubicTo(xOffset, 0 + yOffsetMidPoint, 0 + xOffsetMidPoint, yOffset, 0, yOffset);
      path.cubicTo(0 - xOffsetMidPoint, yOffset, -xOffset, 0 + yOffsetMidPoint, -xOffset, 0);
      path.cubicTo(-xOffset, 0 - yOffsetMidPoint, 0 - xOffsetMidPoint, -yOffset, 0, -yOffset);
    }

    PointF position = positionAnimation.getValue();
    // The animated position moves the ellipse's centre away from the origin.
    path.offset(position.x, position.y);
    path.close();

    // The trim chain receives the outline after it has been moved to its animated position.
    trimPaths.apply(path);
    pathDirty = true;
    return path;
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void resolveKeyPath(com.airbnb.lottie.model.KeyPath keyPath, int depth, List<com.airbnb.lottie.model.KeyPath> accumulator, com.airbnb.lottie.model.KeyPath currentPartialKeyPath) {
    MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable com.airbnb.lottie.value.LottieValueCallback<T> callback) {
    // Only POSITION and ELLIPSE_SIZE are handled; callbacks for other properties are ignored, and
    // a null callback goes straight to the animation.
    if (property == com.airbnb.lottie.LottieProperty.POSITION) {
      positionAnimation.setValueCallback( (com.airbnb.lottie.value.LottieValueCallback<PointF>) callback);
    } else if (property == com.airbnb.lottie.LottieProperty.ELLIPSE_SIZE) {
      sizeAnimation.setValueCallback( (com.airbnb.lottie.value.LottieValueCallback<PointF>) callback);
    }
  }

  @Override
  public void setContents(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      NamedNode content = contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        // Only trim paths listed before this shape with type SIMULTANEOUSLY are collected;
        // listening to them makes their changes invalidate the cached path.
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPaths.addModifier(trimPath);
          trimPath.addUpdateListener(this);
        }
      }
    }
  }
}
