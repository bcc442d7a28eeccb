package app.di2;

/**
 * Constructor-only argument of the generated components; it carries nothing and null is passed.
 */
public final class AccessMarker {
  private AccessMarker() {
  }
}
