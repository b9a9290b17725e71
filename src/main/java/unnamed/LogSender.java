/*
 * Sends a parameter string with a byte payload and returns a LogSendResult.
 */
package unnamed;

/**
 * 发送日志的接口
 */
public interface LogSender {
    LogSendResult sendLog(String params, byte[] bytes);
}
