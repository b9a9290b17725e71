package com.garrilix.common.bean.walk;

/** A task of the home header. */
public class MainHeaderTaskBean {
    public String type;
    public String name;
    public int task_id;
    public int times;
    public int countdown;
    public int remain_num;
    public String money;
    public int withdraw_id;
    public int jlsp_num;
    public String captcha_id;
    public String verify_mode;
    public boolean is_verify_phone;
    public boolean is_verify_captcha;
    public boolean bind_zfb;
    public String url;
    public String title;
    public String packageName;
    public String icon_url;
    public String reportExposureUrl;
    public String reportClickUrl;
    public String qpgg;
    public int position;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public int getTask_id() { return task_id; }
    public void setTask_id(int task_id) { this.task_id = task_id; }

    public int getTimes() { return times; }
    public void setTimes(int times) { this.times = times; }

    public int getCountdown() { return countdown; }
    public void setCountdown(int countdown) { this.countdown = countdown; }

    public int getRemain_num() { return remain_num; }
    public void setRemain_num(int remain_num) { this.remain_num = remain_num; }

    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }

    public int getWithdraw_id() { return withdraw_id; }
    public void setWithdraw_id(int withdraw_id) { this.withdraw_id = withdraw_id; }

    public int getJlsp_num() { return jlsp_num; }
    public void setJlsp_num(int jlsp_num) { this.jlsp_num = jlsp_num; }

    public String getCaptcha_id() { return captcha_id; }
    public void setCaptcha_id(String captcha_id) { this.captcha_id = captcha_id; }

    public String getVerify_mode() { return verify_mode; }
    public void setVerify_mode(String verify_mode) { this.verify_mode = verify_mode; }

    public boolean isIs_verify_phone() { return is_verify_phone; }
    public void setIs_verify_phone(boolean is_verify_phone) { this.is_verify_phone = is_verify_phone; }

    public boolean isIs_verify_captcha() { return is_verify_captcha; }
    public void setIs_verify_captcha(boolean is_verify_captcha) { this.is_verify_captcha = is_verify_captcha; }

    public boolean isBind_zfb() { return bind_zfb; }
    public void setBind_zfb(boolean bind_zfb) { this.bind_zfb = bind_zfb; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getIcon_url() { return icon_url; }
    public void setIcon_url(String icon_url) { this.icon_url = icon_url; }

    public String getReportExposureUrl() { return reportExposureUrl; }
    public void setReportExposureUrl(String reportExposureUrl) { this.reportExposureUrl = reportExposureUrl; }

    public String getReportClickUrl() { return reportClickUrl; }
    public void setReportClickUrl(String reportClickUrl) { this.reportClickUrl = reportClickUrl; }

    public String getQpgg() { return qpgg; }
    public void setQpgg(String qpgg) { this.qpgg = qpgg; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
