/*
 * Registers observers with observeForever and keeps a map from each observer to its LiveData, so
 * that release can remove every registration at once and then empty the map.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cig.log.PPLog
import java.util.HashMap

class LiveDataAutoRemoveUtil {

    companion object {
        const val TAG = "LiveDataAutoRemoveUtil"
    }

    private val observerMap = HashMap<Observer<*>, LiveData<*>>()

    /**
     * Searches the map's values, so the cost grows with the number of registered observers.
     */
    fun containsLiveData(liveData: LiveData<*>): Boolean {
        return observerMap.containsValue(liveData)
    }

    fun <T> observeAutoRemove(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observeForever(observer)
        // A repeated observer is still passed to observeForever but recorded only once, with its
        // first LiveData kept.
        if (!observerMap.containsKey(observer)) {
            observerMap[observer] = liveData
        } else {
            PPLog.w(TAG, "observer 添加了两次")
        }
    }

    /**
     * 反注册所有添加的观察者
     */
    fun release() {
        PPLog.i(TAG, "release")
        observerMap.forEach { (observer, liveData) ->
            @Suppress("UNCHECKED_CAST")
            liveData.removeObserver(observer as Observer<in Any>)
        }
        observerMap.clear()
    }
}
