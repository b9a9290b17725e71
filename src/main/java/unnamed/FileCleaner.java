/*
 * Deletes "<dir>/<name>.dat", where dir is the CachedDataStore directory for dirName. For example,
 * name "a" becomes ".../a.dat". An empty or null dirName does nothing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class FileCleaner {
    public final void deleteDataFile(String dirName, String name) {
        if (TextUtils.isEmpty(dirName)) {
            return;
        }
        String base = CachedDataStore.getDirectory(dirName) + File.separator + name;
        String fileName = base + ".dat";
        File file = new File(fileName);
        // A missing file is skipped, and the result of delete is not checked.
        if (file.exists()) {
            file.delete();
        }
    }

    public final ArrayList<String> fileNames = new ArrayList<>();
}
