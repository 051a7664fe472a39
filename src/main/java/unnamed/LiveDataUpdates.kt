package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Sets the value of a LiveData made as MutableLiveData: at once on the main thread, else posted. */
fun <T> LiveData<T>.updateValue(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) (this as MutableLiveData<T>).value = value else postValueSafely(value)
}

/** Posts a value to a LiveData made as MutableLiveData, from any thread. */
fun <T> LiveData<T>.postValueSafely(value: T) {
    (this as MutableLiveData<T>).postValue(value)
}
