package unnamed;

/** An ad that offers a coupon (shown by the draw page's coupon card). */
public interface CouponAdItem extends AdItem {
    CouponInfo getCoupon();

    /** The coupon: its kind (22 no threshold, 26 with one), threshold, amount and validity dates. */
    class CouponInfo {
        public int type;
        public String threshold;
        public String amount;
        public String startTime;
        public String endTime;
    }
}
