package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads config files. */
public final class FileReaderUtils {

    private FileReaderUtils() {
    }

    /** The whole text of the file at the path, in UTF-8. */
    public static String readText(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
