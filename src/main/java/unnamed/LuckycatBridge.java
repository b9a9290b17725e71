package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.dp.DPSdkConfig;

import java.util.Map;

/**
 * setPersonalRec pairs with getPersonRec, and setAvatarAndUserName pairs with
 * clearAvatarAndUserName.
 */
public interface LuckycatBridge {

  public void clearAvatarAndUserName();

  public void drawPreload();

  public void drawPreload2();

  public String getToken();

  public boolean getLuckycatInfo();

  public String getVodVersion();

  public boolean getPersonRec();

  public boolean checkPluginVersion();

  public void init(Context ctx,final DPSdkConfig dPSdkConfig);

  public void setAvatarAndUserName(Bitmap bitmap, String str);

  public void setExtraFromLuckycat(Map<String, String> paramMap);

  public void setPersonalRec(boolean paramBoolean);

  public void setTokenResult(boolean paramBoolean);
}
