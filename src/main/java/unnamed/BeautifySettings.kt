/*
 * Holds seven face-beauty settings as observable LiveData values, backed by one MMKV store that
 * all instances share through the companion object. Construction fills each value from the store,
 * falling back to a fixed default. resetToDefaults posts the defaults back, and saveToStore writes
 * the current values into the store. The order of calls matters: posted values reach the LiveData
 * only later, so a save made right after a reset still sees the old numbers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV

class BeautifySettings {
    var smooth = MutableLiveData<Int>()
    var whiten = MutableLiveData<Int>()
    var enlargeEye = MutableLiveData<Int>()
    var shrinkFace = MutableLiveData<Int>()
    var shrinkJaw = MutableLiveData<Int>()
    var redden = MutableLiveData<Int>()
    var open = MutableLiveData<Boolean>()

    init {
        smooth.value = 76
        redden.value = 0
        whiten.value = 10
        enlargeEye.value = 0
        shrinkFace.value = 0
        shrinkJaw.value = 0
        open.value = true
        // Each stored value replaces the literal just set. The same number is given as the
        // fallback, so smooth is 76 and whiten is 10 unless the store holds something else.
        smooth.value = SMOOTH_KEY.getMmkvInstanceValue(76, store)
        redden.value = REDDEN_KEY.getMmkvInstanceValue(0, store)
        whiten.value = WHITEN_KEY.getMmkvInstanceValue(10, store)
        enlargeEye.value = ENLARGE_EYE_KEY.getMmkvInstanceValue(0, store)
        shrinkFace.value = SHRINK_FACE_KEY.getMmkvInstanceValue(0, store)
        shrinkJaw.value = SHRINK_JAW_KEY.getMmkvInstanceValue(0, store)
        open.value = OPEN_KEY.getMmkvInstanceValue(true, store)
    }

    /**
     * postValue hands each value to the main thread, so value still returns the old number until
     * the main looper runs.
     */
    fun resetToDefaults() {
        smooth.postValue(76)
        redden.postValue(0)
        whiten.postValue(10)
        enlargeEye.postValue(0)
        shrinkFace.postValue(0)
        shrinkJaw.postValue(0)
        open.postValue(true)
    }

    /**
     * Each !! throws NullPointerException if any setting was set to null, and settings written
     * before that point stay saved.
     */
    fun saveToStore() {
        smooth.value!!.putMmkvInstanceValue(SMOOTH_KEY, store)
        redden.value!!.putMmkvInstanceValue(REDDEN_KEY, store)
        whiten.value!!.putMmkvInstanceValue(WHITEN_KEY, store)
        enlargeEye.value!!.putMmkvInstanceValue(ENLARGE_EYE_KEY, store)
        shrinkFace.value!!.putMmkvInstanceValue(SHRINK_FACE_KEY, store)
        shrinkJaw.value!!.putMmkvInstanceValue(SHRINK_JAW_KEY, store)
        open.value!!.putMmkvInstanceValue(OPEN_KEY, store)
    }

    companion object {
        val BEAUTIFY_ID = "beautify"
        /**
         * The store opens the first time the companion is touched, so MMKV must already be
         * initialised by then.
         */
        val store = MMKV.mmkvWithID(BEAUTIFY_ID)
        val SMOOTH_KEY = "smooth"
        val WHITEN_KEY = "whiten"
        val ENLARGE_EYE_KEY = "enlarge_eye"
        val SHRINK_FACE_KEY = "shrink_face"
        val SHRINK_JAW_KEY = "shrink_jaw"
        val REDDEN_KEY = "redden"
        val OPEN_KEY = "open"
    }
}
