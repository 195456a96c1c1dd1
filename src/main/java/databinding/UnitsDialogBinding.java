// Generated-style view binding for res/layout/units_dialog.xml, written by hand.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import com.norvelio.bmicalculator.R;

/**
 * Binding for the units dialog: the root plus three height and two weight radio buttons, all
 * required, found once by bind.
 */
public final class UnitsDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton heightOptionA;

  @NonNull
  public final RadioButton heightOptionB;

  @NonNull
  public final RadioButton heightOptionC;

  @NonNull
  public final RadioButton weightOptionA;

  @NonNull
  public final RadioButton weightOptionB;

  private UnitsDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton heightOptionA, @NonNull RadioButton heightOptionB, @NonNull RadioButton heightOptionC, @NonNull RadioButton weightOptionA, @NonNull RadioButton weightOptionB) {
    this.rootView = rootView;
    this.heightOptionA = heightOptionA;
    this.heightOptionB = heightOptionB;
    this.heightOptionC = heightOptionC;
    this.weightOptionA = weightOptionA;
    this.weightOptionB = weightOptionB;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root's XML layout params are not applied until the
    // caller adds it somewhere.
    return bind(inflater.inflate(R.layout.units_dialog, null, false));
  }

  @NonNull
  public static UnitsDialogBinding bind(@NonNull View rootView) {
    // The five lookups run in field order and stop at the first null, and id still holds that
    // view's id for the exception. A layout missing both weightOptionA and weightOptionB therefore
    // reports only weightOptionA.
    int id;
    missingId: {
      id = R.id.heightOptionA;
      RadioButton heightOptionA = rootView.findViewById(id);
      if (heightOptionA == null) {
        break missingId;
      }
      id = R.id.heightOptionB;
      RadioButton heightOptionB = rootView.findViewById(id);
      if (heightOptionB == null) {
        break missingId;
      }
      id = R.id.heightOptionC;
      RadioButton heightOptionC = rootView.findViewById(id);
      if (heightOptionC == null) {
        break missingId;
      }
      id = R.id.weightOptionA;
      RadioButton weightOptionA = rootView.findViewById(id);
      if (weightOptionA == null) {
        break missingId;
      }
      id = R.id.weightOptionB;
      RadioButton weightOptionB = rootView.findViewById(id);
      if (weightOptionB == null) {
        break missingId;
      }
      // Reached only when all five views were found; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new UnitsDialogBinding((LinearLayout) rootView, heightOptionA, heightOptionB, heightOptionC, weightOptionA, weightOptionB);
    }
    // getResourceName turns the numeric id into the readable package:id/name form before the
    // NullPointerException is thrown, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
