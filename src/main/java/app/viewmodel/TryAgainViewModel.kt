/*
 * Emits true through tryAgainState on every onClickTryAgain call; no shown code ever resets it to
 * false.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TryAgainViewModel : ViewModel() {
    private val tryAgainTrigger = MutableLiveData<Boolean>()
    val tryAgainState: LiveData<Boolean> = tryAgainTrigger

    fun onClickTryAgain() { tryAgainTrigger.setValue(true) }
}
