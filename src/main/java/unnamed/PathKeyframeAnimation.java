/*
 * Moves a point along each keyframe's Path: progress through the keyframe maps to a distance along
 * the path's measured length. A value callback can override the point, and a keyframe with no path
 * yields its start value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimation<PointF> {

    /**
     * This one PointF is returned by every call, so a caller that keeps a result must copy it
     * before the next getValue.
     */
    private final PointF currentPoint = new PointF();
    private final float[] pathPoint = new float[2];
    private final PathMeasure pathMeasure = new PathMeasure();

    private PathKeyframe lastPathKeyframe;

    public PathKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframeBase, float keyframeProgress) {
        PathKeyframe keyframe = (PathKeyframe) keyframeBase;
        Path path = keyframe.getPath();

        if (path == null) {
            //noinspection ConstantConditions
            return keyframeBase.startValue;
        }

        if (valueCallback != null) {
            PointF value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, (PointF) keyframe.startValue,
                                        (PointF) keyframe.endValue, getLinearProgress(), keyframeProgress,
                                        getOverallProgress());
            if (value != null) {
                return value;
            }
        }

        // setPath measures the path, so it runs only when the keyframe changes; later frames in
        // the same keyframe reuse that measurement.
        if (lastPathKeyframe != keyframe) {
            pathMeasure.setPath(path, false);
            lastPathKeyframe = keyframe;
        }
        // Example: a path 200 long at progress 0.25 is sampled 50 along; no tangent is requested.
        pathMeasure.getPosTan(pathMeasure.getLength() * keyframeProgress, pathPoint, null);
        currentPoint.set(pathPoint[0], pathPoint[1]);
        return currentPoint;
    }
}
