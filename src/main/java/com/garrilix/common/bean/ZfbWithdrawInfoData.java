package com.garrilix.common.bean;

/** Withdraw task info of the Alipay lottery. */
public class ZfbWithdrawInfoData {
    public Xjdrwtx xjdrwtx;

    public Xjdrwtx getXjdrwtx() { return xjdrwtx; }
    public void setXjdrwtx(Xjdrwtx xjdrwtx) { this.xjdrwtx = xjdrwtx; }

    public static class Xjdrwtx {
        public int finish_num;
        public int need_num;
        public boolean is_tx;

        public int getFinish_num() { return finish_num; }
        public void setFinish_num(int finish_num) { this.finish_num = finish_num; }

        public int getNeed_num() { return need_num; }
        public void setNeed_num(int need_num) { this.need_num = need_num; }

        public boolean is_tx() { return is_tx; }
        public void set_tx(boolean is_tx) { this.is_tx = is_tx; }
    }
}
