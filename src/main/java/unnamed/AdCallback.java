package unnamed;

import com.garrilix.common.bean.TAAdBean;

/** Results of TaAdModel's TuiA ad calls: the fetched ad, and its show and click reports. */
public interface AdCallback {
    void onFetchSuccess(TAAdBean resData, String adId);

    void onFetchFail(String msg, int code);

    void onReportShowSuccess();

    void onReportShowFail();

    void onReportClickSuccess();

    void onReportClickFail();
}
