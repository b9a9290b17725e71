/*
 * Wraps two remote service proxies, both built in the constructor from one rpcFactory and the
 * product name, behind a process-wide singleton. logCollect makes a direct call and reads the
 * "success" field of the JSON reply. reportData starts a ReportDataTask thread and polls the
 * static lastResult slot until it is filled or about five minutes pass, so that slot and
 * REPORT_LOCK are shared by every caller.
 */
package unnamed;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReportClient implements ReportService {
    public static DataReportClient instance = null;

    public BugTrackMessageService bugTrackMessageService = null;
    public w rpcFactory = null;
    public DataReportService dataReportService = null;
    public static volatile DataReportResult lastResult = null;
    /**
     * Serializes reportData calls, since all of them wait on the one static lastResult slot;
     * without it one caller could clear or take another's result.
     */
    private static final Object REPORT_LOCK = new Object();

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    public static DataReportService getDataReportService(DataReportClient client) {
        return client.dataReportService;
    }

    public DataReportClient(Context context, String product) {
        aa config = new aa();
        config.a(product);
        rpcFactory = new h(context);
        bugTrackMessageService = rpcFactory.a(BugTrackMessageService.class, config);
        dataReportService = rpcFactory.a(DataReportService.class, config);
    }

    /**
     * Context and product are used only on the first call; later calls return the existing
     * instance whatever they pass.
     */
    public synchronized static DataReportClient getInstance(Context context, String product) {
        if (instance == null) {
            instance = new DataReportClient(context, product);
        }
        return instance;
    }

    @Override
    public boolean logCollect(String logContent) throws JSONException {
        if (LogTextUtils.isEmpty(logContent)) {
            return false;
        }
        if (null != bugTrackMessageService) {
            String result = null;
            // Any failure of the remote call is swallowed, leaving result null so the method
            // returns false; a reply that is not JSON still throws JSONException from the parser
            // below.
            try {
                result = bugTrackMessageService.logCollect(LogTextUtils.toLogPayload(logContent));
            } catch (Throwable e) {
            }
            if (!LogTextUtils.isEmpty(result)) {
                JSONObject o = new JSONObject(result);
                return (Boolean) o.get("success");
            } else {
                return false;
            }
        }
        return false;
    }


    @Override
    public DataReportResult reportData(final DataReportRequest request) throws InterruptedException {
        if (request == null) {
            return null;
        }
        synchronized (REPORT_LOCK) {
            if (dataReportService != null) {
                // Cleared before the task starts so the wait loop below cannot return a result
                // left over from an earlier report.
                setLastResult(null);
                Thread reportThread = new Thread(new ReportDataTask(this, request));
                reportThread.start();
                int m = 0;
                int t = 50;
                int n = 30 * 10000; //wait 5min
                // Polls every 50 ms while m is at most 300000, so up to 6001 sleeps, roughly 300
                // seconds; on timeout getLastResult() returns null.
                while (getLastResult() == null && m <= n) {
                    Thread.sleep(t);
                    m += t;
                }
            }
            return getLastResult();
        }
    }
}
