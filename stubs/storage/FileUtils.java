// Stand-in for the IronSource SDK's storage helper (not served here) that the tree names storage.FileUtils,
// as ads/controller/ScriptCall and TaskRunner call it: buildPath joins a directory and a name,
// createDirectory makes a directory (and its parents) and gives its path, or null when it can't, and
// deleteDirectory removes a directory with everything in it.
package storage;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static String buildPath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    public static String createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? dir.getPath() : null;
    }

    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
