/*
 * Declares three callbacks for when an ad view is shown, hidden or closed.
 */
package ads.interstitial;

public interface AdViewLifecycle
{
	void onShow();

	void onHide();

	void onClose();
}
