package app.ad;

import android.graphics.Bitmap;

import ad.view.AdOverlayLayout;

import app.tasks.ImageTask;

import ads.manager.AdManager;

import logging.Logger2;

/**
 * Provides a callback message that can be used to pass on information on the success or failure
 * of an image load operation using {@link ImageTask}.
 */
public class ImageLoadCallback implements ImageTask.ImageDelegate {
	/**
	 * The reference to the originating the ad view that is observing the download operation for
	 * the ad image.
	 */
	public final AdCampaignView ad;
	
	/**
	 * The reference to the {@link AdOverlayLayout} that provide the overlay elements in an
	 * ad container screen.
	 */
	public final AdOverlayLayout layout;
	
	/**
	 * Handles actions to take on a failure in fetching the ad image.
	 */
	@Override
	public void onFailure(Object obj) {
		// obj must be the failure message String.
		String msg = (String) obj;
		ad.setLoading(layout, false);
		ad.scheduleReplay();
		if (null != ad.adConfig) {
			// An image ad (adModel null) reports finished as false here; a video ad reports
			// campaign2.finished.
			AdManager.getInstance().notifyAdClosed(
				ad.adConfig, ad.adNetworkInfo, ad.campaign2.adModel != null ? ad.campaign2.finished : false);
		}
		Logger2.error(msg);
	}
	
	/**
	 * Handles actions to take on a successful fetch of the ad image.
	 * @param obj The image object fetched in a bitmap.
	 */
	@Override
	public void onSuccess(Object obj) {
		// obj must be the loaded Bitmap.
		Bitmap bmp = (Bitmap) obj;
		ad.setLoading(layout, false);
		layout.getTellalinImgViewAd().setImageBitmap(bmp);
		ad.scheduleReplay();
		if (null != ad.adConfig) {
			AdManager.getInstance().notifyAdClosed(ad.adConfig,
				ad.adNetworkInfo,
				ad.campaign2.adModel != null ? ad.campaign2.finished : true);
		}
		
		// Only image ads already visible count an impression now; otherwise the scroll listener
		// counts it when the overlay comes into view.
		if (null == ad.campaign2.adModel && ad.isVisibleOnScreen(layout)) {
			ad.trackImpression(layout);
		}
	}
	
	/**
	 * The callback reference to pass on for the {@link AdOverlayLayout} container of the image
	 * that will be fetched with the help of a {@link ImageTask}.
	 * @param ad_ The ad reference for the source of the callback.
	 * @param layout_ The layout reference for the source of the callback.
	 */
	public ImageLoadCallback (AdCampaignView ad_, AdOverlayLayout layout_) {
		ad = ad_;
		layout = layout_;
	}
}
