/*
 * Builds and starts intents that leave the app, each from the calling Activity: rating tries the
 * store app's market URI before the web page, sharing sends plain text naming the app with its
 * store link, and feedback opens a mail draft. Every store link is built from the running package
 * name.
 */
package app.bmi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.norvelio.bmicalculator.R;

/*
    Links that leave the app: store page, share, feedback mail
 */
public abstract class AppLinks {

    private static String storeUrl(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    // The store app's page, or the store's web page when no store app is installed
    public static void openRatePage(Activity activity) {
        try {
            // Throws ActivityNotFoundException when no app handles the market scheme, which sends
            // control to the web fallback below.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(activity))));
        }
    }

    public static void shareApp(Activity activity) {
        // Uses the app_name string as the shared name.
        shareApp(activity, activity.getString(R.string.app_name));
    }

    public static void shareApp(Activity activity, String appName) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, appName)
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, appName, storeUrl(activity)));
        activity.startActivity(Intent.createChooser(send, appName));
    }

    public static void sendFeedback(Activity activity, String appName) {
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the subject is the app
        // name.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)))
                .putExtra(Intent.EXTRA_SUBJECT, appName);
        activity.startActivity(Intent.createChooser(mail, appName));
    }
}
