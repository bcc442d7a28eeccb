/*
 * Value key of three ints compared field by field. equals requires the exact ImageKey class, and
 * hashCode folds the fields with multiplier 31, so (1, 2, 3) gives (1*31+2)*31+3 = 1026. The
 * fields are public and mutable, so a key changed after insertion into a hash map can no longer be
 * found.
 */
package graphics.image;

public class ImageKey {
    public int major;
    public int minor;
    public int revision;

    public ImageKey(int major, int minor, int revision) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ImageKey.class != o.getClass()) return false;

        ImageKey imageKey = (ImageKey) o;

        if (major != imageKey.major) return false;
        if (minor != imageKey.minor) return false;
        return revision == imageKey.revision;

    }

    @Override
    public int hashCode() {
        int result = major;
        result = 31 * result + minor;
        result = 31 * result + revision;
        return result;
    }
}
