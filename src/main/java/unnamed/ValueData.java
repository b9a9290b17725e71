/*
 * Pairs a string value and a code with an expiry stamped 24 hours after construction. That is 24 ×
 * 60 × 60 × 1000 = 86,400,000 ms added to the current time. toString prints expiredAt under the
 * label "expired".
 */
package unnamed;

public class ValueData {

    public String value;
    public int code;
    public long expiredAt; // 有效截止日期时间戳

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        this.expiredAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiredAt +
                '}';
    }
}
