package settings;

import app.tasks.HttpMethod;

/**
 * A tracker endpoint from the ad-network response: HTTP method, URL and the request template
 * whose SDK placeholders are filled before sending.
 */
public class TrackerConfig {
    public HttpMethod method;
    public String url;
    public String template;

    public TrackerConfig(HttpMethod method, String url, String template) {
        this.method = method;
        this.url = url;
        this.template = template;
    }
}
