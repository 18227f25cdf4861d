package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData the charger bridge hands back for one SDK call; the SDK's callback posts its answer,
 * from whichever thread it runs on.
 */
public class PrivorioLiveData<T> extends MutableLiveData<T> {

    /** Posts an event to the observers from any thread. */
    public void post(T value) {
        postValue(value);
    }
}
