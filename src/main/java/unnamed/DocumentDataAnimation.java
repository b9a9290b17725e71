package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataAnimation extends u18ba<DocumentData> {
  public DocumentDataAnimation(List<u15c0<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override DocumentData ଘ(u15c0<DocumentData> keyframe, float keyframeProgress) {
    // Only at progress exactly 1 with a non-null keyframe.ᴟ is that value returned. Any other
    // progress yields keyframe.₰ unchanged, with no blending.
    if (keyframeProgress == 1f && keyframe.ᴟ != null) {
      return keyframe.ᴟ;
    }
    return keyframe.₰;
  }
}
