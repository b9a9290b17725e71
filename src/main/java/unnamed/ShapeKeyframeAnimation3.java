package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

public class ShapeKeyframeAnimation3 extends KeyframeAnimation2<GradientColor, GradientColor> {

  public ShapeKeyframeAnimation3(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
  }

  @Override
  public AnimatableValue<GradientColor, GradientColor> createAnimator() {
    return new ShapeAnimatable(shapeData);
  }
}
