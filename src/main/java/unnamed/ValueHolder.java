/*
 * Holds a value of type T and supplies it for animation frames. evaluate loads the frame data into
 * one reused LottieFrameInfo and passes it to getValue. The base getValue ignores that info and
 * returns the stored value, so an overriding getValue is where per-frame results can be computed
 * from it.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueHolder<T> {
  /**
   * A single instance is refilled by every evaluate call, so getValue should not keep a reference
   * to it beyond the call.
   */
  private final com.airbnb.lottie.value.LottieFrameInfo<T> evaluator = new com.airbnb.lottie.value.LottieFrameInfo<>();

  @Nullable protected T value = null;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void addListener(@Nullable com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, ?> animation) {
  }

  @Nullable
  public T getValue(com.airbnb.lottie.value.LottieFrameInfo<T> valueEvaluator) {
    return value;
  }

  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T evaluate(
      float startFrame,
      float endFrame,
      T startValue,
      T endValue,
      float linearProgress,
      float interpolatedProgress,
      float overallProgress) {
    evaluator.set(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress);
    return getValue(evaluator);
  }

  public ValueHolder(@Nullable T initialValue) {
    this.value = initialValue;
  }

  /**
   * The no-argument constructor leaves value null, so getValue returns null until value is
   * assigned.
   */
  public ValueHolder() {
  }
}
