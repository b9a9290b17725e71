// Stands in for APM Insight's file helper (com.apm.insight.l, scrambled name kept).
package com.apm.insight.l;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ub18 {
    /** The file's text. */
    public static String ᴠ(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Writes the text to the file (appending when asked), making its folders first. */
    public static void ᛱ(File file, String text, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Deletes the file or folder with all it holds. */
    public static boolean ₤(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ₤(child);
            }
        }
        return file.delete();
    }
}
