/*
 * Stand-in for androidx.databinding.BaseObservable (data binding runtime, not served here):
 * keeps the property-changed callbacks of an Observable and tells them of changes.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * Tells every callback that all properties changed (property id 0).
     */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /**
     * Tells every callback that the property with this BR id changed. Callbacks may remove
     * themselves while being told.
     */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
