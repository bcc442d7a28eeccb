package ad.view;

import java.io.File;

/**
 * Utility class to check whether a file exists
 */
public final class FileUtils {

    /**
     * Also true for directories. A relative path resolves against the process working directory.
     */
    public static boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }
}
