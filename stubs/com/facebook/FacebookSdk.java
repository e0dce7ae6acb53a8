// Stand-in for the Facebook SDK's entry point: an ad service that can't be had here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /**
     * Empty, unlike the SDK, which initializes itself.
     */
    public static void sdkInitialize(Context context) {
    }
}
