/*
 * A keyframe animation with no keyframes, whose value always comes from the value callback. The
 * callback is fed the fixed value as both start and end, plus the current progress.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

/**
 * Represents a simple static value instead of a list of values.
 */
public class StaticKeyframeAnimation<K, A> extends AnimatableValue<K, A> {
  private final A value;

  public StaticKeyframeAnimation(ValueHolder<A> valueHolder) {
    this(valueHolder, null);
  }

  public StaticKeyframeAnimation(ValueHolder<A> valueHolder, @Nullable A value) {
    super(Collections.emptyList());
    setValueCallback(valueHolder);
    this.value = value;
  }

  @Override
  float getEndProgress() {
    return 1;
  }

  @Override
  A getValue(Keyframe<K> keyframe, float keyframeProgress) {
    return getValue();
  }

  @Override public A getValue() {
    // valueCallback is set in the constructor through setValueCallback; the fixed value may be
    // null and is passed through as is.
    return valueCallback.compute(0, 0, value, value, getCurrentProgress(), getCurrentProgress(),
        getCurrentProgress());
  }

  @Override public void notifyUpdate() {
    if (valueCallback != null) {
      super.notifyUpdate();
    }
  }

  @Override public void setProgress(float progress) {
    // This only stores the progress; listeners are not notified here.
    this.progress = progress;
  }
}
