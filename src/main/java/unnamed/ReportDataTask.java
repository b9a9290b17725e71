package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Sends one report through the client's service off the caller's thread and leaves the answer as
 * the client's last result, an empty result when the call fails, so the waiting caller returns.
 */
public class ReportDataTask implements Runnable {
    private final DataReportClient client;
    private final DataReportRequest request;

    public ReportDataTask(DataReportClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        DataReportResult result = null;
        try {
            result = DataReportClient.getDataReportService(client).reportData(request);
        } catch (Throwable ignored) {
        }
        DataReportClient.setLastResult(result != null ? result : new DataReportResult());
    }
}
