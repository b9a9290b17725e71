package com.garrilix.common.event;

/** A quiz event: an answer to submit, or the result of an Alipay auth. */
public class AnswerEvent {
    public String code;
    public String message;
    public String data;
    public String answerId;
    public String result;
    public String source;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    public String getAnswerId() { return answerId; }
    public void setAnswerId(String answerId) { this.answerId = answerId; }

    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }

    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
}
