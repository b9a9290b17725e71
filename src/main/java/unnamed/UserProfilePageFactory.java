/*
 * Builds a user profile widget from DPWidgetUserProfileParam by choosing one of three page classes
 * according to mPageType. Each chosen page receives ᴠ(params, null) before it is returned as an
 * IDPWidget.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.host.core.base.c;
import com.bytedance.sdk.dp.host.core.buhomepage.viewmodel.DPHomePageViewModel;
import com.bytedance.sdk.dp.proguard.favorite.FavoriteVideoFragment;
import com.bytedance.sdk.dp.proguard.favorite.d;

public class UserProfilePageFactory implements WidgetFactory<DPWidgetUserProfileParam> {
    @Override
    public IDPWidget createWidget(@NonNull DPWidgetUserProfileParam params) {
        c<DPHomePageViewModel, DPWidgetUserProfileParam> page;
        switch (params.mPageType) {
            case USER_HOME_PAGE:
                page = new d();
                page.ᴠ(params, null);
                break;
            case USER_FAVORITE_VIDEO_PAGE:
                page = new FavoriteVideoFragment();
                page.ᴠ(params, null);
                break;
            case USER_FOCUS_PAGE:
                page = new com.bytedance.sdk.dp.proguard.af.c();
                page.ᴠ(params, null);
                break;
            default:
                // Any other page type throws here; a null mPageType throws NullPointerException at
                // the enum switch instead.
                throw new IllegalArgumentException("not valid page type");
        }
        return page;
    }
}
