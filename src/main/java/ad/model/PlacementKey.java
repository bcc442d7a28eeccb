/*
 * Identifies an ad placement by site, network, page, format, ad type and a master or slave flag,
 * which are combined into a string key. Equality, hashing and toString all rely on that key alone.
 */
package ad.model;

import ad.view.PathBuilder;
import text.StringAppender;

public class PlacementKey {
    public final String adType;
    public String key = "";
    /**
     * The field initialiser runs before the constructor body and the constructor never assigns
     * this field, so every key built below contains -1 in the network position.
     */
    public long networkId = -1;
    public String pageId = "";
    public long siteId = -1;
    public long formatId = -1;
    public boolean master = true;
    /**
     * The keyword is stored but not written into the key, so two placements that differ only in
     * keyword compare as equal.
     */
    public final String keyword;

    static {
        new PlacementKey(104808, "663262", 15140L, "", null, true);
        new PlacementKey(104808, "663530", 15140L, "", null, true);
        new PlacementKey(104808, "977588", 15140L, "", null, true);
        new PlacementKey(104808, "663531", 15140L, "", null, true);
        new PlacementKey(104808, "663264", 12167L, "", null, true);
        new PlacementKey(104808, "977590", 12167L, "", null, true);
        new PlacementKey(104808, "977595", 12167L, "", null, true);
        new PlacementKey(104808, "795153", 12167L, "rewardedvideo", null, true);
        new PlacementKey(104808, "977584", 15140L, "", null, true);
        new PlacementKey(104808, "977585", 15140L, "", null, true);
        new PlacementKey(104808, "720265", 15140L, "", null, true);
        new PlacementKey(104808, "977587", 15140L, "", null, true);
        new PlacementKey(104808, "692588", 15140L, "", null, true);
        new PlacementKey(104808, "1160279", 85867L, "banner-inapp-bidding", null, true);
        new PlacementKey(104808, "1160279", 85867L, "interstitial-inapp-bidding", null, true);
        new PlacementKey(104808, "1160279", 85867L, "rewarded-inapp-bidding", null, true);
    }

    /**
     * For example, siteId 104808, page "663262", format 15140, an empty ad type and master true
     * begin the key as "104808/-1/663262/15140//", followed by the text added for "master". The
     * result is then passed through PathBuilder.build.
     */
    public PlacementKey(long siteId, String pageId, long formatId, String adType, String keyword, boolean master) {
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        this.adType = adType;
        this.master = master;
        this.keyword = keyword;
        StringBuilder sb = new StringBuilder();
        sb.append(this.siteId);
        sb.append("/");
        sb.append(this.networkId);
        sb.append("/");
        sb.append(this.pageId);
        sb.append("/");
        sb.append(this.formatId);
        sb.append("/");
        sb.append(adType);
        sb.append("/");
        StringAppender.appendAll(sb, this.master ? "master" : "slave", "", "", "");
        this.key = PathBuilder.build(sb, "", "");
    }

    /**
     * Both a null page id and an empty one count as absent.
     */
    public boolean hasPageId() {
        String str = this.pageId;
        return (str == null || str.isEmpty()) ? false : true;
    }

    /**
     * Since the key is public and not final, changing it after the object has been put into a
     * hash-based collection breaks lookups there.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PlacementKey)) {
            return false;
        }
        return this.key.equals(((PlacementKey) obj).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return this.key;
    }
}
