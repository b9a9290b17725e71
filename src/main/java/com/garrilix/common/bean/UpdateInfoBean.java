package com.garrilix.common.bean;

/** App update info. */
public class UpdateInfoBean {
    /** The newest version code the server holds. */
    public int version;
    public String versionname;
    public String link;
    public String apkMd5;
    public int is_force;

    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }

    public String getVersionname() { return versionname; }
    public void setVersionname(String versionname) { this.versionname = versionname; }

    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }

    public String getApkMd5() { return apkMd5; }
    public void setApkMd5(String apkMd5) { this.apkMd5 = apkMd5; }

    public int getIs_force() { return is_force; }
    public void setIs_force(int is_force) { this.is_force = is_force; }
}
