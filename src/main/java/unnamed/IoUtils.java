/*
 * Static helpers for Java serialization to and from byte arrays, stream copying, recursive
 * deletion and directory setup. The serialization methods catch their own failures, log them
 * through ErrorLogger and return null. They release their streams with closeQuietly in finally
 * blocks, so a close error cannot replace the result.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * io相关的操作类
 */
public class IoUtils {

    /**
     * Null is a no-op; an exception from close is logged, not thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    /**
     * Returns null for null input and for any read failure, such as a malformed stream or an
     * unknown class.
     */
    public static Object deserialize(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        Object obj = null;
        ObjectInputStream ois = null;
        ByteArrayInputStream bis = null;
        try {
            bis = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bis);
            obj = ois.readObject();
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            closeQuietly(ois);
            closeQuietly(bis);
        }
        return obj;
    }

    /**
     * Does not close in, which stays the caller's to close; read errors propagate as IOException.
     */
    public static byte[] readStreamToBytes(InputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copyStream(in, baos);
        baos.close();
        return baos.toByteArray();
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, so 10000 bytes arrive as writes of 4096,
     * 4096 and 1808; neither stream is flushed or closed.
     */
    public static void copyStream(InputStream from, OutputStream to) throws IOException {
        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = from.read(buffer)) != -1) {
            to.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Returns null if writing fails, for example when the object graph holds a non-serializable
     * object.
     */
    public static byte[] serialize(Object object) {
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = null;
        try {
            // serialize
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Flushing pushes buffered block data into baos before its bytes are taken.
            oos.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            ErrorLogger.log(e);
        } finally {
            closeQuietly(oos);
            closeQuietly(baos);
        }
        return null;
    }

    /**
     * Children are deleted depth-first before their directory, because a non-empty directory
     * cannot be deleted. The result is true in every case, so it does not report whether deletion
     * worked.
     */
    public static boolean deleteRecursively(File f) {
        if (f != null && f.exists()) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                File[] files = f.listFiles();
                if (files != null) {
                    for (File child : files) {
                        deleteRecursively(child);
                    }
                }
                f.delete();
            }
        }
        return true;
    }

    /**
     * A regular file at the path is deleted first. Returns true if the directory already exists,
     * otherwise whatever mkdirs reports.
     */
    public static boolean prepareDirectory(File directory) {
        if (directory.exists()) {
            if (directory.isDirectory()) {
                return true;
            }

            directory.delete();
        }

        return directory.mkdirs();
    }
}
