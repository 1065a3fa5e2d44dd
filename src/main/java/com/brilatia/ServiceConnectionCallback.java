package com.brilatia;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Reports connect and disconnect events of the Custom Tabs service.
 */
public interface ServiceConnectionCallback {
    // Called when the service is connected.
    void onServiceConnected(CustomTabsClient client);
    // Called when the service is disconnected.
    void onServiceDisconnected();
}
