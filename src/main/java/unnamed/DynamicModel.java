/*
 * Plain holder of string settings: code IDs named after feed, small-draw, grid, card,
 * staggered-grid, banner and live cases, plus four init values, with toString rendering all of
 * them for logs. Every field is public, mutable and starts as null, so callers fill it directly
 * and any field left unset stays null. The class has no validation, equals or hashCode, so two
 * instances with identical values are still distinct.
 */
package unnamed;

public class DynamicModel {
    /**
     * feedVideoFirstCodeId has no Outer counterpart, while each of the other feed fields pairs
     * with an Outer-named field further down.
     */
    public String feedVideoFirstCodeId;
    public String feedVideoSecondCodeId;
    public String feedNewsListCodeId;
    public String feedNewsFirstCodeId;
    public String feedNewsSecondCodeId;
    public String feedNewsDrawCodeId;
    public String feedNewsDrawNativeCodeId;
    public String feedNewsInterstitialCodeId;
    public String smallDrawCodeId;
    public String smallDrawNoteCodeId;
    public String smallDrawNativeCodeId;
    /**
     * When adding an Outer counterpart, note that the naming is not uniform: the news fields
     * insert Outer after News, while feedOuterVideoSecondCodeId and feedOuterRelatedCodeId place
     * it right after feed.
     */
    public String feedNewsOuterListCodeId;
    public String feedNewsOuterFirstCodeId;
    public String feedNewsOuterSecondCodeId;
    public String feedOuterVideoSecondCodeId;
    public String feedNewsOuterDrawCodeId;
    public String feedNewsOuterDrawNativeCodeId;
    public String smallDrawInterstitialCodeId;
    public String feedNewsOuterInterstitialCodeId;
    public String feedRelatedCodeId;
    public String feedOuterRelatedCodeId;
    /**
     * The four init values sit among the code IDs in declaration order, but toString prints them
     * first.
     */
    public String initPartner;
    public String initSecureKey;
    public String initAppId;
    public String initSiteId;
    /**
     * The grid, card and staggered-grid groups each come as a triple of base, Draw and DrawNative
     * IDs.
     */
    public String smallGridCodeId;
    public String smallGridDrawCodeId;
    public String smallGridDrawNativeCodeId;
    public String smallCardCodeId;
    public String smallCardDrawCodeId;
    public String smallCardDrawNativeCodeId;
    public String smallStaggeredGridCodeId;
    public String smallStaggeredGridDrawCodeId;
    public String smallStaggeredGridDrawNativeCodeId;
    public String smallDrawHalfScreenInterstitialCodeId;
    public String smallDrawFullScreenInterstitialCodeId;
    public String drawBannerCodeId;
    public String liveCardAdCodeId;

    public String livePreviewDrawAdCodeId;
    public String livePreviewDrawNativeAdCodeId;

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null field appears as the word null. Each
        // label is the field name with an m prefix and a capitalised first letter, e.g. initAppId
        // prints as mInitAppId. The order runs init values, feed, outer feed, small, then banner
        // and live IDs rather than declaration order. The last four entries use ' = ' instead of
        // '=', which matters to anything parsing this output. A new field must be added here by
        // hand, or it will be missing from logs.
        return "DynamicModel{" +
                "mInitPartner='" + initPartner + '\'' +
                ", mInitSecureKey='" + initSecureKey + '\'' +
                ", mInitAppId='" + initAppId + '\'' +
                ", mInitSiteId='" + initSiteId + '\'' +
                ", mFeedNewsListCodeId='" + feedNewsListCodeId + '\'' +
                ", mFeedRelatedCodeId='" + feedRelatedCodeId + '\'' +
                ", mFeedNewsFirstCodeId='" + feedNewsFirstCodeId + '\'' +
                ", mFeedNewsSecondCodeId='" + feedNewsSecondCodeId + '\'' +
                ", mFeedVideoFirstCodeId='" + feedVideoFirstCodeId + '\'' +
                ", mFeedVideoSecondCodeId='" + feedVideoSecondCodeId + '\'' +
                ", mFeedNewsDrawCodeId='" + feedNewsDrawCodeId + '\'' +
                ", mFeedNewsDrawNativeCodeId='" + feedNewsDrawNativeCodeId + '\'' +
                ", mFeedNewsInterstitialCodeId='" + feedNewsInterstitialCodeId + '\'' +
                ", mFeedNewsOuterListCodeId='" + feedNewsOuterListCodeId + '\'' +
                ", mFeedNewsOuterFirstCodeId='" + feedNewsOuterFirstCodeId + '\'' +
                ", mFeedNewsOuterSecondCodeId='" + feedNewsOuterSecondCodeId + '\'' +
                ", mFeedOuterVideoSecondCodeId='" + feedOuterVideoSecondCodeId + '\'' +
                ", mFeedOuterRelatedCodeId='" + feedOuterRelatedCodeId + '\'' +
                ", mFeedNewsOuterDrawCodeId='" + feedNewsOuterDrawCodeId + '\'' +
                ", mFeedNewsOuterDrawNativeCodeId='" + feedNewsOuterDrawNativeCodeId + '\'' +
                ", mFeedNewsOuterInterstitialCodeId='" + feedNewsOuterInterstitialCodeId + '\'' +
                ", mSmallDrawCodeId='" + smallDrawCodeId + '\'' +
                ", mSmallDrawNativeCodeId='" + smallDrawNativeCodeId + '\'' +
                ", mSmallDrawInterstitialCodeId='" + smallDrawInterstitialCodeId + '\'' +
                ", mSmallDrawNoteCodeId='" + smallDrawNoteCodeId + '\'' +
                ", mSmallGridCodeId='" + smallGridCodeId + '\'' +
                ", mSmallGridDrawCodeId='" + smallGridDrawCodeId + '\'' +
                ", mSmallGridDrawNativeCodeId='" + smallGridDrawNativeCodeId + '\'' +
                ", mSmallCardCodeId='" + smallCardCodeId + '\'' +
                ", mSmallCardDrawCodeId='" + smallCardDrawCodeId + '\'' +
                ", mSmallCardDrawNativeCodeId='" + smallCardDrawNativeCodeId + '\'' +
                ", mSmallStaggeredGridCodeId='" + smallStaggeredGridCodeId + '\'' +
                ", mSmallStaggeredGridDrawCodeId='" + smallStaggeredGridDrawCodeId + '\'' +
                ", mSmallStaggeredGridDrawNativeCodeId='" + smallStaggeredGridDrawNativeCodeId + '\'' +
                ", mSmallDrawHalfScreenInterstitialCodeId='" + smallDrawHalfScreenInterstitialCodeId + '\'' +
                ", mSmallDrawFullScreenInterstitialCodeId='" + smallDrawFullScreenInterstitialCodeId + '\'' +
                ", mDrawBannerCodeId = '" + drawBannerCodeId + '\'' +
                ", mLiveCardAdCodeId = '" + liveCardAdCodeId + '\'' +
                ", mLivePreviewDrawAdCodeId = '" + livePreviewDrawAdCodeId + '\'' +
                ", mLivePreviewDrawNativeAdCodeId = '" + livePreviewDrawNativeAdCodeId + '\'' +
                '}';
    }
}
