package id.co.cyvaren;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 112;

  private BuildConfig() {
  }
}
