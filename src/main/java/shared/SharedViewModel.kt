package shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State shared by the game zone's main screen and its pages: whether the first-run guide may start. */
class SharedViewModel : ViewModel() {
    private val guideReady = MutableLiveData<Boolean>()

    fun guideReady(): LiveData<Boolean> = guideReady

    fun setGuideReady(ready: Boolean) {
        guideReady.value = ready
    }
}
