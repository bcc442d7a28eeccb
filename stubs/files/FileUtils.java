// Stand-in for the IronSource SDK's storage file helper (not served here), as
// cache/metadata/MetadataStore calls it: write replaces the file at path with the bytes and returns
// how many bytes were written.
package files;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {
    }

    public static int write(byte[] bytes, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path, false)) {
            out.write(bytes);
        }
        return bytes.length;
    }
}
