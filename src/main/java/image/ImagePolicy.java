package image;

/**
 * The kind of source that ImageSource records for a loaded image; no caller names a value yet.
 */
public enum ImagePolicy {
}
