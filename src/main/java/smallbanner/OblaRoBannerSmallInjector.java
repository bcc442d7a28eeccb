package smallbanner;

import id.co.cyvaren.presentation.oblaro.smallbanner.OblaRoBannerSmallActivity;

/**
 * Injects the OblaRoBannerSmallActivity activity; called once, when it first attaches.
 */
public interface OblaRoBannerSmallInjector {
    void injectOblaRoBannerSmallActivity(OblaRoBannerSmallActivity oblaRoBannerSmallActivity);
}
