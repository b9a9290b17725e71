/*
 * Holds the start, end and offset animations built from a ShapeTrimPath, registers them with the
 * layer and relays their updates. The constructor creates each animation, adds it to the layer and
 * subscribes this object, so a change in any of the three reaches onValueChanged. onValueChanged
 * then forwards it to the listeners added through addUpdateListener. Name, hidden flag and type
 * are copied once at construction.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Trim path content driven by the start, end and offset animations of a {@link ShapeTrimPath}.
 */
public class TrimPathContent implements NamedNode, com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener {
  private final String name;
  private final boolean hidden;
  private final ShapeTrimPath.Type type;
  private final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, Float> start;
  private final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, Float> end;
  private final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, Float> offset;
  /**
   * Listeners are notified in the order they were added; duplicates are kept and called once per
   * add.
   */
  private final List<com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

  public TrimPathContent(com.airbnb.lottie.model.layer.BaseLayer layer, ShapeTrimPath trimPath) {
    name = trimPath.getName();
    hidden = trimPath.isHidden();
    type = trimPath.getType();
    start = trimPath.getStart().createAnimation();
    end = trimPath.getEnd().createAnimation();
    offset = trimPath.getOffset().createAnimation();

    layer.addAnimation(start);
    layer.addAnimation(end);
    layer.addAnimation(offset);

    start.addUpdateListener(this);
    end.addUpdateListener(this);
    offset.addUpdateListener(this);
  }

  ShapeTrimPath.Type getType() {
    return type;
  }

  @Override
  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * Contents around the trim path are ignored, and this node keeps no references to them.
   */
  @Override
  public void setContents(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {

  }

  @Override
  public void onValueChanged() {
    // The loop reads size() on each pass over the live list, so a listener added during dispatch
    // is also called in the same pass.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, Float> getStart() {
    return start;
  }

  public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }

  public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, Float> getEnd() {
    return end;
  }

  void addUpdateListener(com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }
}
