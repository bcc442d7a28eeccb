package infodetail;

import id.co.cyvaren.presentation.moladin.DetailMoladinInfoActivity;

/**
 * Injects the DetailMoladinInfoActivity activity; called once, when it first attaches.
 */
public interface DetailInfoInjector {
    void injectDetailInfoActivity(DetailMoladinInfoActivity detailMoladinInfoActivity);
}
