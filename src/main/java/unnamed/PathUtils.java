package unnamed;

import android.os.Environment;

import java.io.File;

/** Paths of the config and log files. */
public final class PathUtils {

    private PathUtils() {
    }

    /** The path of a file under the external storage directory. */
    public static String getPath(String relative) {
        return join(Environment.getExternalStorageDirectory().getAbsolutePath(), relative);
    }

    public static String join(String dir, String name) {
        return new File(dir, name).getPath();
    }
}
