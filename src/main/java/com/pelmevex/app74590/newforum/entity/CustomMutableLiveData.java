/*
 * Makes LiveData observers hear about property changes inside the held BaseObservable, not only
 * about a new object being set. setValue moves the callback from the old object to the new one.
 */
package com.pelmevex.app74590.newforum.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

public class CustomMutableLiveData<T extends BaseObservable> extends MutableLiveData<T> {
    public Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Setting the same object again makes LiveData dispatch it, so a change to one
            // property reaches every observer. Because setValue is called here, property changes
            // must happen on the main thread.
            setValue(getValue());
        }
    };

    @Override
    public void setValue(T value) {
        T old = getValue();
        // The callback is removed only when the object is actually replaced. Re-setting the same
        // object keeps it attached.
        if (old != null && old != value) {
            old.removeOnPropertyChangedCallback(callback);
        }
        super.setValue(value);
        // A null value has nothing to observe.
        if (value != null) {
            value.addOnPropertyChangedCallback(callback);
        }
    }

}
