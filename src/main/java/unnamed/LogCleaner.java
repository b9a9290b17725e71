/*
 * Deletes old log files from one directory on a separate thread, first passing the path of the
 * newest finished log to a ReportCollector. Names are compared as strings, which orders
 * yyyyMMdd.log names by date. When a file named for today sorts last, it is left untouched and the
 * one before it is passed on instead.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class  LogCleaner {
    
    public File logDir = null;
    public ReportCollector collector = null;

    /**
     * set the log dir and the collector
     */
    public LogCleaner(String logDir, ReportCollector collector) {
        this.logDir = new File(logDir);
        this.collector = collector;
    }

    /**
     * Returns an empty string instead of throwing if building the JSON fails.
     */
    public static String errorJson(String errorMsg) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "id");
            json.put("error", errorMsg);
        } catch (Exception e) {
            return "";
        }
        return json.toString();
    }

    // Hands the newest finished log (not today's) to the collector and deletes the older logs;
    // the handed log is deleted too unless the collector refused it.
    private synchronized void removeStaleLogs() throws JSONException {
        if (null == logDir) {
            return;
        }

        if ((!logDir.exists()) || (!logDir.isDirectory()) || (logDir.list().length == 0)) {
            return;
        }

        List<String> fileNameList = new ArrayList<>();
        String[] file_path_list = logDir.list();

        for (String item : file_path_list) {
            fileNameList.add(item);
        }

        Collections.sort(fileNameList);
        String latest_file_name = fileNameList.get(fileNameList.size() - 1);
        int collect_log_count = fileNameList.size();

        Date Today = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // With files A, B and today's, latest becomes B and the count becomes 2, so only indices 0
        // and 1 may be deleted.
        if (latest_file_name.equals(formatter.format(Today) + ".log")) {
            if (fileNameList.size() < 2) {
                return;
            }
            latest_file_name = fileNameList.get(fileNameList.size() - 2);
            collect_log_count--;
        }

        String json = errorJson(PathUtils.join(logDir.getAbsolutePath(), latest_file_name));
        // The handed file sits at index count-1, so lowering the count by one keeps it on disk.
        if (!collector.logCollect(json)) {
            collect_log_count--;
        }

        for (int i = 0; i < collect_log_count; i++) {
            String item = fileNameList.get(i);
            File currFile = new File(logDir, item);
            currFile.delete();
        }
    }

    /**
     * Static entry to the private cleanup. That method is synchronized on the cleaner, so
     * overlapping runs from repeated start calls take turns.
     */
    public static void removeStaleLogsOf(LogCleaner cleaner) throws JSONException {
        cleaner.removeStaleLogs();
    }

    /**
     * start remove log file from file system
     */
    public final void start() {
        new Thread((new ExceptionSafeRunnable(this))).start();
    }
}
