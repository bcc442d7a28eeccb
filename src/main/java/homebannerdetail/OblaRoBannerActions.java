package homebannerdetail;

import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity;

/**
 * Injects the OblaRoBannerActivity activity; called once, when it first attaches.
 */
public interface OblaRoBannerActions {
    void injectOblaRoBannerActivity(OblaRoBannerActivity oblaRoBannerActivity);
}
