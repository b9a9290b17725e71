package com.garrilix.common.bean.walk;

/** One app of the page banner ads. */
public class BannerAdInfo {
    public String apk_pkg_name;
    public String name;
    public String title;
    public int weight;

    public String getApk_pkg_name() { return apk_pkg_name; }
    public void setApk_pkg_name(String apk_pkg_name) { this.apk_pkg_name = apk_pkg_name; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public int getWeight() { return weight; }
    public void setWeight(int weight) { this.weight = weight; }
}
