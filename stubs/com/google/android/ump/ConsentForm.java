// Stand-in for the User Messaging Platform's consent form type, for its dismissal callback (not
// served by Maven Central).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError errorOrNull);
    }
}
