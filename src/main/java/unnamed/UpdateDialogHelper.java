/*
 * Shows a version-update dialog inside a fragment. On confirm it hands the link, file name, icon
 * and optional MD5 to ApkDownloader and starts the download. checkUpdate is the only public entry.
 * Calls with incomplete info or rejected by the click throttle are dropped, one dialog instance is
 * reused across calls, and its listener is replaced each time. Forced updates keep the dialog open
 * after either button.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.xkcd.R;
import com.garrilix.xkcd.ui.dialog.Update1DialogFragment;

/**
 * 版本更新
 *
 */

public class UpdateDialogHelper {
    /**
     * Created on the first accepted call and kept, so later calls reuse this instance.
     */
    Update1DialogFragment updateDialog;
    private ApkDownloader downloadManager;

    /**
     * 显示更新
     */
    private void showUpdateDialog(Fragment fragment, UpdateInfoBean info) {
        // Returns without showing anything when the fragment, the info or its version name is
        // null, or the link is empty.
        if (fragment == null || info == null || info.getVersionname() == null || TextUtils.isEmpty(info.getLink())) {
            return;
        }
        // Drops calls that ClickUtil.allowClick700 rejects.
        if (!ClickUtil.allowClick700()) {
            return;
        }
        if (updateDialog == null) {
            updateDialog = Update1DialogFragment.newInstance();
            updateDialog.showWithInfo(fragment.getChildFragmentManager(), "Update1DialogFragment", info);
        } else if (!updateDialog.isViewReady()) {
            updateDialog.showWithInfo(fragment.getChildFragmentManager(), "Update1DialogFragment", info);
        }
        // Set on every accepted call, even when no show happens, so the buttons act on the latest
        // fragment and info.
        updateDialog.setListener(new UpdateDialogListener() {
            @Override
            public void onConfirm() {
                if (fragment == null || info == null) {
                    return;
                }
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                downloadManager = ApkDownloader.getInstance(activity);
                // The name is app name plus version name plus ".apk", so "App" and "2.1" give
                // "App2.1.apk".
                downloadManager.setFileName(AppContext.instance.getString(R.string.app_name) + info.getVersionname() + ".apk");
                downloadManager.setUrl(info.getLink());
                downloadManager.setIconRes(R.mipmap.ic_launcher);
                //md5检测
                downloadManager.setMd5(TextUtils.isEmpty(info.getApkMd5()) ? "" : info.getApkMd5());
                downloadManager.start();
                // An is_force value of exactly 1 keeps the dialog open after the download starts.
                // Any other value dismisses it.
                if (info.getIs_force() != 1) {
                    if (updateDialog != null) {
                        updateDialog.dismissDialog();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (info.getIs_force() != 1) {
                    if (updateDialog != null) {
                        updateDialog.dismissDialog();
                    }
                }
            }
        });
    }


    public void checkUpdate(Fragment fragment, UpdateInfoBean info) {
        showUpdateDialog(fragment, info);
    }
}
