// Stand-in for GroMore's com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2;

import java.util.Map;

/** User facts for traffic segments. */
public class GMConfigUserInfoForSegment {
    private String userId;
    private String gender;
    private String channel;
    private String subChannel;
    private int age;
    private String userValueGroup;
    private Map<String, String> customInfos;

    public void setUserId(String userId) { this.userId = userId; }

    public void setGender(String gender) { this.gender = gender; }

    public void setChannel(String channel) { this.channel = channel; }

    public void setSubChannel(String subChannel) { this.subChannel = subChannel; }

    public void setAge(int age) { this.age = age; }

    public void setUserValueGroup(String userValueGroup) { this.userValueGroup = userValueGroup; }

    public void setCustomInfos(Map<String, String> customInfos) { this.customInfos = customInfos; }
}
