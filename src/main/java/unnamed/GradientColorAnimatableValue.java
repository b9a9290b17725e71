/*
 * Holds gradient-color keyframes, passed unchanged to the KeyframeAnimation2 base class, and
 * creates an animatable value on demand through createAnimator.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

public class GradientColorAnimatableValue extends KeyframeAnimation2<GradientColor, GradientColor> {

  public GradientColorAnimatableValue(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
  }

  @Override
  public AnimatableValue<GradientColor, GradientColor> createAnimator() {
    return new ShapeAnimatable(shapeData);
  }
}
