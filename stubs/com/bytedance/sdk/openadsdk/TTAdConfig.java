// Stand-in for the ad SDK's settings: holds the app id given to the SDK.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private final String appId;

    public TTAdConfig(String appId) {
        this.appId = appId;
    }
}
