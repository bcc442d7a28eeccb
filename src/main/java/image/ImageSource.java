/*
 * Immutable holder of a loaded image: a Bitmap, its Uri, an ImagePolicy and a data array that the
 * only constructor sets to null. Equality and hashing use bitmap, policy and uri together and
 * leave data out.
 */
package image;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageSource {

    public final Bitmap bitmap;
    public final Uri uri;
    public final byte[] data;

    public final ImagePolicy policy;

    public ImageSource(Bitmap bitmap, Uri uri, ImagePolicy policy) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.data = null;
        this.policy = policy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ImageSource.class != o.getClass()) return false;

        ImageSource that = (ImageSource) o;

        if (!bitmap.equals(that.bitmap)) return false;
        if (policy != that.policy) return false;
        return uri != null ? uri.equals(that.uri) : that.uri == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, using the usual multiply-by-31
        // pattern, so equal objects get equal hashes.
        int result = bitmap.hashCode();
        result = 31 * result + policy.hashCode();
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        return result;
    }
}
