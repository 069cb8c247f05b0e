package adconfig;

/**
 * The ad SDK's settings for this app.
 */
public class AdConfig {

    public String appId;

    public AdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
