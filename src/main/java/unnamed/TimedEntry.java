/*
 * Holds a key with a code and a message that count as valid only while expireTime lies ahead of
 * the wall clock. An entry starts with expireTime 0, so it is invalid until setExpireTime gives it
 * a future time. expire resets it to 0.
 */
package unnamed;

class TimedEntry {
    String key;
    int code;
    String message;
    long expireTime;

    TimedEntry(String key) {
        this.key = key;
    }

    void setCode(int code) {
        this.code = code;
    }

    boolean isValid() {
        return expireTime > System.currentTimeMillis();
    }

    void expire() {
        expireTime = 0L;
    }

    void setMessage(String message) {
        this.message = message;
    }

    void setExpireTime(long l) {
        expireTime = l;
    }
}
