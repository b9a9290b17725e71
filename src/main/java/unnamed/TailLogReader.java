/*
 * Reads the tail of a log file into a JSONArray, one element per line. readTail picks the file:
 * the cached file when logType equals u100f.ଘ(); otherwise the file that u123c.ದ returns for the
 * type and the two values from u100f.ဏ(). Errors are logged and give null.
 */
package unnamed;

import android.text.TextUtils;

import com.apm.insight.l.u123c;
import com.apm.insight.l.u16f1;
import com.apm.insight.u100f;
import com.apm.insight.u1721;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;

public class TailLogReader {
    /**
     * Read only by readTail. While it is null, readTail always goes to the computed file.
     */
    private static Named cachedFile;


    public static JSONArray readTailLines(String fileName) {
        // A null or empty name gives null, not an empty array.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        JSONArray array = null;
        BufferedReader reader = null;
        try {
            array = new JSONArray();
            reader = new BufferedReader(new FileReader(fileName));
            File file = new File(fileName);
            // only the last 500 KB of the file are read
            if (file.length() > 500 * 1024) {
                // For a file of 614400 bytes, this skips 614400 - 512000 = 102400. The first line
                // read afterwards may therefore begin mid-line.
                reader.skip(file.length() - 500 * 1024);
            }
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are added in file order, without their line terminators.
                array.put(line);
            }
            return array;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            u16f1.ದ(reader);
        }
        // Reached only after an IOException, so a missing file also gives null.
        return null;
    }

    public static JSONArray readTail(String logType) {
        if (cachedFile != null) {
            if (u100f.ଘ().equals(logType)) {
                // A non-IO failure here is logged and falls through to the computed file. An IO
                // failure makes readTailLines return null, and that null is returned at once.
                try {
                    return readTailLines(cachedFile.getName());
                } catch (Throwable e) {
                    u1721.ದ().ᴟ("NPTH_CATCH", e);
                }
            }
        }
        int start = u100f.ဏ().จ();
        int end = u100f.ဏ().ଘ();
        try {
            return readTailLines(u123c.ದ(logType, start, end).getAbsolutePath());
        } catch (Throwable e) {
            u1721.ದ().ᴟ("NPTH_CATCH", e);
        }
        return null;
    }
}
