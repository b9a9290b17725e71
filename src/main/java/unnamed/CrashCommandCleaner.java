/*
 * Empties the apminsight/crashCommand folder under the files directory. Each file name is split on
 * underscores, and names whose first part is "0" are passed to handleCommand before the file is
 * deleted.
 */
package unnamed;

import java.io.File;

public class CrashCommandCleaner {
    public static void cleanCrashCommands() {
        File file = new File(com.apm.insight.u100f.ష().getFilesDir(), "apminsight/crashCommand");
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        // For example, "0_abc" splits to ["0","abc"], is handed to handleCommand and is then
        // deleted, while "1_x" is only deleted.
        for (File file_each_command : files) {
            try {
                String fileName = file_each_command.getName();
                String[] args = fileName.split("_");
                String prefix = args[0];
                if (prefix.equals(String.valueOf(0))) {
                    handleCommand(args);
                }
                file_each_command.delete();
            } catch (Throwable t) {
                // A failure on one file is logged, and deleting that file is still tried, so the
                // loop goes on to the remaining files.
                com.apm.insight.u1721.ದ().ᴟ("NPTH_CATCH", t);
                try {
                    file_each_command.delete();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private static void handleCommand(String... args) {
        // No command is handled; the file is only removed.
    }
}
