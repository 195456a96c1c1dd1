/*
 * Keeps the Context passed to onAttach in a protected field so subclasses can use it after
 * attachment.
 */
package app.calories;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected Context context;

    public BaseFragment() {
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
