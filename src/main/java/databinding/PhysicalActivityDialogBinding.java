// Generated-style view binding for res/layout/physical_activity_dialog.xml, written by hand.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvelio.bmicalculator.R;

/**
 * Holds the root and the three child views of the physical activity dialog layout, found once in
 * bind so callers read fields instead of calling findViewById again.
 */
public final class PhysicalActivityDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatSpinner spinner;

  private PhysicalActivityDialogBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout, @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.spinner = spinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // applied and the caller decides where the root goes; bind then checks the children.
    return bind(inflater.inflate(R.layout.physical_activity_dialog, null, false));
  }

  @NonNull
  public static PhysicalActivityDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so when a lookup returns null the break leaves it naming
    // that view. For example, a missing spinner gives a message ending in its full resource name
    // in the package:id/spinner form.
    int id;
    missingId: {
      id = R.id.input;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      id = R.id.inputLayout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.spinner;
      AppCompatSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }
      // The cast expects the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new PhysicalActivityDialogBinding((LinearLayout) rootView, input, inputLayout, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
