package tracking;

/**
 * Held by AdManager; its callers use no members yet.
 */
public class CampaignTracker {
}
