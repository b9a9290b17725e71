package unnamed;

/**
 * Tnc日志
 */
public interface TncLogger extends Marker {
    /**
     * 记录日志
     *
     * @param level   日志等级
     * @param KEY     记录该日志的KEY
     * @param content 日志内容
     */
    void log(Object level, String KEY, Object content);
}
