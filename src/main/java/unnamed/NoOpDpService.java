/*
 * LuckycatBridge that does nothing. Its setters and init ignore their arguments, and getVodVersion
 * and getToken return null. getPersonRec and checkPluginVersion return true, while getLuckycatInfo
 * returns false. Code calling through this bridge must accept those fixed values.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.dp.DPSdkConfig;

import java.util.Map;

public class NoOpDpService implements LuckycatBridge {

    @Override
    public void init(Context context, DPSdkConfig sdkConfig) {
    }

    @Override
    public boolean getPersonRec() {
        // Fixed to true regardless of any earlier setPersonalRec call, which is ignored.
        return true;
    }

    @Override
    public boolean checkPluginVersion() {
        return true;
    }

    @Override
    public boolean getLuckycatInfo() {
        return false;
    }

    @Override
    public void setExtraFromLuckycat(Map<String, String> extra) {
    }

    @Override
    public String getVodVersion() {
        return null;
    }

    @Override
    public void setPersonalRec(boolean rec) {
    }

    @Override
    public void drawPreload() {
    }

    @Override
    public void drawPreload2() {
    }

    @Override
    public void setAvatarAndUserName(Bitmap bitmap, String name) {
    }

    @Override
    public void clearAvatarAndUserName() {
    }

    @Override
    public void setTokenResult(boolean result) {
    }

    @Override
    public String getToken() {
        return null;
    }
}
