package ca.da.ca;

/**
 * 应用信息接口
 * 定义应用基础信息和设备信息获取方法
 */
public interface AppInfo {
    
    /**
     * 设备型号
     * @return 设备型号字符串
     */
    String getModel();
    
    /**
     * 屏幕宽度
     * @return 屏幕宽度（像素）
     */
    int getScreenWidth();
    
    /**
     * 屏幕高度（像素）
     * @return 屏幕高度（像素）
     */
    int getScreenHeight();
    
    /**
     * 国家代码
     * @return 国家代码字符串
     */
    String getCountry();
    
    /**
     * 语言代码
     * @return 语言代码字符串
     */
    String getLanguage();
    
    /**
     * SDK版本号
     * @return SDK版本号
     */
    int getSdkVersion();
    
    /**
     * 应用ID
     * @return 应用ID字符串
     */
    String getAppId();
    
    /**
     * 获取App版本
     * @return 应用版本号
     */
    String getAppVersion();
    
    /**
     * 获取设备ID
     * @return 设备唯一标识
     */
    String getDeviceId();
    
    /**
     * 获取系统版本
     * @return 操作系统版本
     */
    String getOsVersion();
    
    /**
     * 获取网络类型
     * @return 网络类型编码
     */
    int getNetworkType();
    
    /**
     * 获取渠道名称
     * @return 应用分发渠道
     */
    String getChannel();
    
    /**
     * 获取启动时间
     * @deprecated 已弃用
     * @return 启动时间戳（毫秒）
     */
    @Deprecated
    long getBootTime();
}
