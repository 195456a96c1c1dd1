// Generated-style view binding for res/layout/activity_premium.xml, written by hand.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import com.google.android.material.button.MaterialButton;
import com.norvelio.bmicalculator.R;

/**
 * Caches the premium screen's LinearLayout root with its close, restore and purchase buttons and
 * its loading bar, all found once by id.
 */
public final class ActivityPremiumBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * ContentLoadingProgressBar is a ProgressBar that can delay its show and hide calls.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final MaterialButton purchaseButton;

  @NonNull
  public final Button restoreButton;

  /**
   * Reached only from bind, once all four views are non-null.
   */
  private ActivityPremiumBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull ContentLoadingProgressBar loader, @NonNull MaterialButton purchaseButton, @NonNull Button restoreButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loader = loader;
    this.purchaseButton = purchaseButton;
    this.restoreButton = restoreButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent yet; the caller attaches getRoot.
    return bind(inflater.inflate(R.layout.activity_premium, null, false));
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first missing view with id still naming it; a full match
    // returns from inside the block.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.loader;
      ContentLoadingProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.purchaseButton;
      MaterialButton purchaseButton = rootView.findViewById(id);
      if (purchaseButton == null) {
        break missingId;
      }
      id = R.id.restoreButton;
      Button restoreButton = rootView.findViewById(id);
      if (restoreButton == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is another view type.
      return new ActivityPremiumBinding((LinearLayout) rootView, closeButton, loader, purchaseButton, restoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing view's resource name and is thrown as NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
