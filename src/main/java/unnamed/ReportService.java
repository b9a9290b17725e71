/*
 * Contract for sending a data report request and for submitting collected log text, with the
 * latter reporting success as a boolean.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface ReportService {
    DataReportResult reportData(DataReportRequest request) throws InterruptedException;

    boolean logCollect(String data) throws JSONException;
}
