/*
 * Stand-in for androidx.databinding.ObservableBoolean (data binding runtime, not served here):
 * a boolean that tells its observers (property id 0) when set to a new value.
 */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    /**
     * Stores the value; observers hear of it only when it differs from the old one.
     */
    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
