package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeAnimation extends KeyframeAnimation<PointF> {
    private final PointF tempPoint = new PointF();

    public PointFKeyframeAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float progress) {
        // Both axes use the same progress, so the point moves on a straight line between the
        // keyframe's two values.
        return interpolate(keyframe, progress, progress, progress);
    }

    @Override
    protected PointF interpolate(Keyframe<PointF> keyframe, float progress, float xProgress, float yProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startPoint = (PointF) keyframe.startValue;
        PointF endPoint = (PointF) keyframe.endValue;
        // A non-null result from valueCallback is returned as is; a null result falls through to
        // linear interpolation.
        if (this.valueCallback != null) {
            PointF value = this.valueCallback.computeValue(keyframe.startProgress, keyframe.endProgress, startPoint, endPoint, progress, getLinearCurrentKeyframeProgress(), getInterpolatedCurrentKeyframeProgress());
            if (value != null) {
                return value;
            }
        }
        float x = startPoint.x;
        float y = startPoint.y;
        // For example, start (0,10), end (10,20) and progress 0.25 give (2.5,12.5). The same
        // tempPoint is returned on every call, so callers must copy it before the next call.
        this.tempPoint.set(x + xProgress * (endPoint.x - x), y + yProgress * (endPoint.y - y));
        return this.tempPoint;
    }
}
