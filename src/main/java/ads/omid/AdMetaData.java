/*
 * Holds an ad's text and image-link fields as a Serializable set of strings. Every setter trims
 * its input and keeps the old value when StringUtils.isNotEmpty rejects the new one, so a blank
 * value never overwrites one stored earlier.
 */
package ads.omid;

import java.io.Serializable;

import app.util7.StringUtils;

public class AdMetaData implements Serializable {

    /**
     * Starts as an empty string, so a field no setter has filled reads as empty, not null.
     */
    public String title = "";
    public String body = "";
    public String callToAction = "";
    public String domain = "";
    public String iconUrl = "";
    public String imageUrl = "";

    public void setDomain(String domain) {
        if (StringUtils.isNotEmpty(domain)) {
            this.domain = domain.trim();
        }
    }

    public void setCallToAction(String callToAction) {
        if (StringUtils.isNotEmpty(callToAction)) {
            this.callToAction = callToAction.trim();
        }
    }

    public void setImageUrl(String imageUrl) {
        if (StringUtils.isNotEmpty(imageUrl)) {
            this.imageUrl = imageUrl.trim();
        }
    }

    public void setTitle(String title) {
        if (StringUtils.isNotEmpty(title)) {
            this.title = title.trim();
        }
    }

    public void setIconUrl(String iconUrl) {
        if (StringUtils.isNotEmpty(iconUrl)) {
            this.iconUrl = iconUrl.trim();
        }
    }

    public void setBody(String body) {
        if (StringUtils.isNotEmpty(body)) {
            this.body = body.trim();
        }
    }

}
