/*
 * Pairs a string value and integer code with an absolute expiry time in epoch milliseconds;
 * toString prints all three fields.
 */
package unnamed;

class ValueData2 {
    public String value;
    public int code;
    public long expired;

    public ValueData2(String value, int code) {
        this.value = value;
        this.code = code;
        // 1000 * 60 * 60 * 24 is 86,400,000 ms, which fits in int before being added to the long
        // clock value.
        this.expired = System.currentTimeMillis() + 1000 * 60 * 60 * 24; // 一天后过期
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }
}
