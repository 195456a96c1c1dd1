// Stand-in for the User Messaging Platform's consent information (not served by Maven Central).
// No consent server: an update succeeds on the main looper and consent is obtained, unless a
// test's own failUpdatesForTest makes updates fail (until resetForTest).
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    static final ConsentInformation INSTANCE = new ConsentInformation();

    private boolean canRequestAds;
    private FormError failure;

    private ConsentInformation() {
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        FormError failure = this.failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                onFailure.onConsentInfoUpdateFailure(failure);
            } else {
                canRequestAds = true;
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    public static void failUpdatesForTest(int code, String message) {
        INSTANCE.failure = new FormError(code, message);
    }

    public static void resetForTest() {
        INSTANCE.canRequestAds = false;
        INSTANCE.failure = null;
    }
}
