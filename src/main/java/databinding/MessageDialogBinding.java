// Generated-style view binding for res/layout/message_dialog.xml, written by hand.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.norvelio.bmicalculator.R;

/**
 * Binds the message dialog layout: a ScrollView root around one TextView found by id.
 */
public final class MessageDialogBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView message;

  private MessageDialogBinding(@NonNull ScrollView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view tree; the caller places getRoot, for example as a dialog's view.
    return bind(inflater.inflate(R.layout.message_dialog, null, false));
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block jumps to the error only when the message view is absent.
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      // The root must be a ScrollView, or the cast throws ClassCastException.
      return new MessageDialogBinding((ScrollView) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
