/*
 * Finds service implementations. loadServices asks the class loader for every
 * META-INF/services/<type name> resource, parseServiceFile collects the class names listed in each
 * one, and each name is then loaded and built with its no-argument constructor. The static
 * loadedUrls set is shared by all calls, so a resource that has been read once is never read again
 * in the process. A later call for the same type therefore gets only classes from resources not
 * seen before.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class ServiceLoaderUtil {
    private static final Set<String> loadedUrls = new HashSet<String>();

    public ServiceLoaderUtil() {
    }

    public static <T> Set<T> loadServices(Class<T> type, ClassLoader loader) {
        if (loader == null) {
            return Collections.emptySet();
        }
        Set<T> ret = new HashSet<T>();
        String path = "META-INF/services/" + type.getName();
        Set<String> names = new HashSet<String>();

        try {
            Enumeration<URL> urls = loader.getResources(path);

            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                // A URL is recorded only after a successful parse, so an unreadable resource is
                // tried again on the next call.
                if (loadedUrls.contains(url.toString())) {
                    continue;
                }

                try {
                    parseServiceFile(url, names);
                    loadedUrls.add(url.toString());
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable ignored) {
        }

        // Failures to load or build a class are dropped without notice; duplicate names collapse
        // in the set, so each class is built once per call.
        for (String name : names) {
            try {
                Class<?> serviceClass = loader.loadClass(name);
                ret.add((T) serviceClass.newInstance());
            } catch (Exception ignored) {
            }
        }
        return ret;
    }

    public static void parseServiceFile(URL url, Set<String> result) throws IOException {
        InputStream is = null;
        BufferedReader reader = null;

        try {
            is = url.openStream();
            // Files are read as UTF-8 line by line, and blank or comment-only lines add nothing.
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                // strip everything after '#'
                int ci = line.indexOf(35);
                if (ci >= 0) {
                    line = line.substring(0, ci);
                }

                line = line.trim();
                if (line.length() == 0) {
                    continue;
                }

                result.add(line);
            }
        } finally {
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(is);
        }
    }
}
