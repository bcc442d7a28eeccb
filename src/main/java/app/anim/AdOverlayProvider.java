/*
 * Contract for supplying an ad container view group and its overlay descriptions.
 */
package app.anim;

import android.view.ViewGroup;

import java.util.List;

public interface AdOverlayProvider {

    ViewGroup getAdViewGroup();

    List<AdOverlayInfo> getAdOverlayInfos();
}
