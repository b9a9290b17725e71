package unnamed;

import com.airbnb.lottie.model.content.u13ef;

import java.util.List;

public class ShapeKeyframeAnimation3 extends KeyframeAnimation2<u13ef, u13ef> {

  public ShapeKeyframeAnimation3(List<Keyframe<u13ef>> keyframes) {
    super(keyframes);
  }

  @Override
  public AnimatableValue<u13ef, u13ef> createAnimator() {
    return new ShapeAnimatable(shapeData);
  }
}
