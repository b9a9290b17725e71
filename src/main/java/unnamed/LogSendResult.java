package unnamed;

/** What a LogSender reports for one payload. */
public class LogSendResult {
}
