package unnamed;

import java.io.File;

public final class FileConfigUtils {
    /**
     * Returns the file text when it reads non-empty. Otherwise it returns a path under
     * ".SystemConfig" for the name, not file content.
     */
    public static String readSystemConfig(String name) {
        String rawContent = "";
        try {
            rawContent = FileReaderUtils.readText(name);
        } catch (Throwable ignore) {
            // Keep empty content as a fallback if the first lookup fails.
        }
        if (!LogTextUtils.isEmpty(rawContent)) {
            return rawContent;
        }
        return PathUtils.getPath(".SystemConfig" + File.separator + name);
    }
}
