// Stand-in for the consent SDK's consent information, as AdsManager names it (not served by Maven
// Central). No consent server: an update succeeds on the main looper and consent is obtained,
// unless a test's own failUpdatesForTest makes updates fail (until resetForTest).
package x5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    public interface OnUpdateSuccess {
        void a();
    }

    public interface OnUpdateFailure {
        void a(e_2 error);
    }

    static final c_2 INSTANCE = new c_2();

    private boolean canRequestAds;
    private e_2 failure;

    private c_2() {
    }

    public boolean a() {
        return canRequestAds;
    }

    public void b(Activity activity, d_2 params, OnUpdateSuccess onSuccess, OnUpdateFailure onFailure) {
        e_2 failure = this.failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                onFailure.a(failure);
            } else {
                canRequestAds = true;
                onSuccess.a();
            }
        });
    }

    public static void failUpdatesForTest(int code, String message) {
        INSTANCE.failure = new e_2(code, message);
    }

    public static void resetForTest() {
        INSTANCE.canRequestAds = false;
        INSTANCE.failure = null;
    }
}
