/*
 * Runs in the background after each ad fetch. For each caption in AdManager.pendingNames it
 * deletes the offer, passing the active campaign with that caption when there is one and null
 * otherwise. Captions whose delete returns true are removed after the loop, so the set is not
 * changed while it is being iterated. Failed deletions stay pending for the next run.
 */
package ad.network;

import java.util.ArrayList;

import ad.campaign.Campaign;
import ads.manager.AdManager;
import app.binding.DebugLogger;
import app.util7.AdSdkUtils;

public class ExpiredOfferRemover implements Runnable
	{
	public final CampaignAdNetwork network;


	public ExpiredOfferRemover(CampaignAdNetwork network)
	{
	this.network = network;
	}


@Override
public void run()
{
	ArrayList<String> deletedOffers = new ArrayList<String>();
	if (AdManager.pendingNames.size() > 0)
		{

		for (String captionName : AdManager.pendingNames)
			{
			DebugLogger.log("Removing expired offer :", captionName);
			boolean found = false;
			Campaign activeCampaign = null;
			for (Campaign campaign : this.network.activeCampaigns.values())
				{
				if (campaign.getCaption().equals(captionName))
					{
					found = true;
					activeCampaign = campaign;
					break;
					}
				}
			boolean delOffer = found
			        ? AdSdkUtils.deleteVideoOffer2(this.network.context, activeCampaign, captionName, this.network.networkInfo)
			        : AdSdkUtils.deleteVideoOffer2(this.network.context, null, captionName, this.network.networkInfo);
			if (delOffer)
				{
				deletedOffers.add(captionName);
				}
			}
		AdManager.pendingNames.removeAll(deletedOffers);
		}
}
}
