// Stands in for the Alipay security SDK's log collect service interface (com.alipay.tscenter, not served).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    /** Sends collected log text; answers JSON with "success". */
    String logCollect(String content);
}
