package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.garrilix.common.utils.ToastUtils;

import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Downloads the app's new package through the system download manager and, when it is done and
 * its MD5 matches the one given (if any), opens the installer for it.
 */
public class ApkDownloader {
    private static ApkDownloader instance;

    private final Context context;
    private String fileName;
    private String url;
    private int iconRes;
    private String md5 = "";
    private String description;
    private boolean showNotification = true;
    private long downloadId = -1;
    private BroadcastReceiver receiver;

    private ApkDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ApkDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new ApkDownloader(context);
        }
        return instance;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The app icon given for the download (the system download notification draws its own). */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /** Expected MD5 of the package; empty skips the check. */
    public void setMd5(String md5) {
        this.md5 = md5 == null ? "" : md5;
    }

    /** The text the system download shows under the file name. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Whether the system shows the download's progress notification. */
    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public boolean isDownloading() {
        return downloadId != -1;
    }

    /** Starts the download; a second start while one runs does nothing. */
    public void start() {
        if (TextUtils.isEmpty(url) || downloadId != -1) {
            return;
        }
        android.app.DownloadManager dm = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setDescription(description)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(showNotification
                        ? android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : android.app.DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadId = dm.enqueue(request);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                long id = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id == downloadId) {
                    onDone(dm, id);
                }
            }
        };
        IntentFilter filter = new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private void onDone(android.app.DownloadManager dm, long id) {
        context.unregisterReceiver(receiver);
        receiver = null;
        downloadId = -1;
        boolean ok = false;
        try (Cursor c = dm.query(new android.app.DownloadManager.Query().setFilterById(id))) {
            if (c != null && c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS));
                ok = status == android.app.DownloadManager.STATUS_SUCCESSFUL;
            }
        }
        Uri file = dm.getUriForDownloadedFile(id);
        if (!ok || file == null) {
            ToastUtils.show("下载失败");
            return;
        }
        if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(file))) {
            ToastUtils.show("安装包校验失败");
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(file, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }

    private String md5Of(Uri file) {
        try (InputStream in = context.getContentResolver().openInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
