// Stands in for the Alipay security SDK's data report request (com.alipay.tscenter...model, not served): callers use no member.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
