package unnamed;

public class EaseInQuadEasing extends com.daimajia.easing.BaseEasingMethod {
 
    public EaseInQuadEasing(float duration) {
        super(duration);
    }
 
    /**
     * 该函数根据时间、变化的部分、开始的部分和总时间，返回当前时间的值
     *
     * @param time 过了多久动画
     * @param begin 起始位置
     * @param change 结束与起始之间的差异
     * @param duration 动画的总时间，单位需要和 time 一样
     */
    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        float ts = (time /=duration) * time;
        return begin + change * (ts);
    }
}
