package mediumbanner;

import id.co.cyvaren.presentation.oblaro.mediumbanner.OblaRoBannerMediumActivity;

/**
 * Injects the OblaRoBannerMediumActivity activity; called once, when it first attaches.
 */
public interface OblaRoBannerMediumInjector {
    void injectOblaRoBannerMediumActivity(OblaRoBannerMediumActivity oblaRoBannerMediumActivity);
}
