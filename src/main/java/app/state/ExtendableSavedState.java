/*
 * View saved state that carries a map of named Bundles on top of the superclass state.
 * writeToParcel writes the super state, then the entry count, a key array and a typed Bundle
 * array. The private parcel constructor reads them back in that same order and rebuilds the map,
 * so the two must change together. The class-loader variant of CREATOR passes the loader to
 * AbsSavedState so the super state can be unparcelled.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    /**
     * Public and mutable. Callers put and read Bundles by key, and every entry is written to the
     * parcel.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    private ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // The count is read first because both arrays must be sized to exactly the written length
        // before readStringArray and readTypedArray fill them.
        int count = in.readInt();
        String[] keys = new String[count];
        in.readStringArray(keys);
        Bundle[] states = new Bundle[count];
        in.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(count);
        for (int i = 0; i < count; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + this.states + "}";
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int count = this.states.size();
        dest.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundle = new Bundle[count];
        // Keys and Bundles are copied pairwise, so index i in both arrays belongs to the same
        // entry when they are read back.
        for (int i = 0; i < count; i++) {
            keys[i] = this.states.keyAt(i);
            bundle[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(bundle, 0);
    }
}
