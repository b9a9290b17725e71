/*
 * Declares, without implementing, what a bridge offers: setup with a Context and DPSdkConfig, two
 * preload triggers, token, personal-recommendation and plugin-version queries and setters, avatar
 * and user name storage, and a map of extra strings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.dp.DPSdkConfig;

import java.util.Map;

public interface LuckycatBridge {

  public void clearAvatarAndUserName();

  public void drawPreload();

  public void drawPreload2();

  public String getToken();

  public boolean getLuckycatInfo();

  public String getVodVersion();

  public boolean getPersonRec();

  public boolean checkPluginVersion();

  public void init(Context ctx,final DPSdkConfig sdkConfig);

  public void setAvatarAndUserName(Bitmap bitmap, String name);

  public void setExtraFromLuckycat(Map<String, String> extra);

  public void setPersonalRec(boolean personalRec);

  public void setTokenResult(boolean result);
}
