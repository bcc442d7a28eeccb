package app.util7;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Where the SDK keeps downloaded ad files: one folder per kind under the app's cache directory,
 * one file per URL, named from the owner (network name or "TELLALIN") and a hash of the URL.
 */
public final class AdUtils {

    public static String getVideoDirectory() {
        return "tellalin_videos";
    }

    public static String getIconDirectory() {
        return "tellalin_icons";
    }

    /** Folder of the SDK-wide assets (frame and skip images). */
    public static String getCacheRoot() {
        return "tellalin_assets";
    }

    /** Absolute path of the folder, created when missing; an empty name is the cache directory itself. */
    public static String getDirectoryPath(Context context, String dirName) {
        File dir = (dirName == null || dirName.length() == 0) ? context.getCacheDir() : new File(context.getCacheDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** e.g. ("https://cdn/a.mp4", "net1") gives "net1_" + md5 of the URL + ".mp4". */
    public static String getFileName(String url, String owner) {
        String trimmed = url == null ? "" : url.trim();
        String extension = MimeTypeMap.getFileExtensionFromUrl(trimmed);
        return owner + "_" + md5(trimmed) + ((extension == null || extension.length() == 0) ? "" : "." + extension);
    }

    /** Path where the file for url is (or would be) cached; it may not exist. */
    public static String getCachedFilePath(Context context, String url, String owner, String dirName) {
        return getDirectoryPath(context, dirName) + File.separator + getFileName(url, owner);
    }

    public static boolean isCached(Context context, String url, String owner, String dirName) {
        File file = new File(getCachedFilePath(context, url, owner, dirName));
        return file.isFile() && file.length() > 0;
    }

    public static boolean deleteFile(String path) {
        return path != null && path.length() > 0 && new File(path).delete();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
