// Stand-in for the Facebook SDK's deferred app link: the ad service's answer is the system property
// "deferred.app.link" (unset: no link), handed to the handler before the fetch returns.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        String link = System.getProperty("deferred.app.link");
        // The SDK calls this from a background thread; here it runs on the caller's.
        completionHandler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinkData(Uri.parse(link)));
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
