package ads.banner2;

/**
 * Marks the owner of a BannerPresenter; the presenter casts it back to BannerUnit.
 */
public interface BannerListener {
}
