// Stand-in for the consent SDK's entry point, as AdsManager names it (not served by Maven Central):
// one consent information per process; no form is ever required.
package x5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public interface OnFormDismissed {
        void a(e_2 errorOrNull);
    }

    private f_2() {
    }

    public static c_2 a(Context context) {
        return c_2.INSTANCE;
    }

    public static void b(Activity activity, OnFormDismissed listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(null));
    }
}
