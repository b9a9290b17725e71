package com.garrilix.common.bean.walk;

/** One chat message of the red envelope group, with the envelope it posts. */
public class EnvelopeGetOneMessageBean {
    public String name;
    public String touxiang;
    public String msg;
    public HongBaoBean hongbao;

    public String getName() { return name; }

    public String getTouxiang() { return touxiang; }

    public String getMsg() { return msg; }

    public HongBaoBean getHongbao() { return hongbao; }
}
