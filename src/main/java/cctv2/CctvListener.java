/*
 * Callback contract that receives a CctvAroundYouFragment through bindView.
 */
package cctv2;

import id.co.cyvaren.presentation.cctvaroundyou.CctvAroundYouFragment;

public interface CctvListener {

    void bindView(CctvAroundYouFragment cctvAroundYouFragment);

}
