// Stand-in for the live SDK's IOuterLiveRoomService (the live plugin is not available): the live room service.
package com.bytedance.android.live.base.api;

public interface IOuterLiveRoomService {
    void setNeedPersonalRecommend(boolean need);
}
