/*
 * Process-wide holder of a single replaceable LiveData stream of LanguageOption values.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object ChatLiveDataHolder {

    var liveData: MutableLiveData<LanguageOption> = MutableLiveData()

}
