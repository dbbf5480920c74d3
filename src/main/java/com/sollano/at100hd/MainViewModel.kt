/*
 * Holds the main screen's UI state: LiveData flags for whether the top bar and navigation are
 * visible, plus the latest app-update result. The two setters write their flag directly.
 * checkForAppUpdate runs a repository call in viewModelScope and posts the data only from a
 * successful response whose body and data are both non-null.
 */
package com.sollano.at100hd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sollano.at100hd.domain.pojo.AppUpdate
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.view.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: Repository
) : BaseViewModel() {

    private val _topBarVisible = MutableLiveData<Boolean>()
    val topBarVisible: LiveData<Boolean>
        get() = _topBarVisible

    private val _navigationVisible = MutableLiveData<Boolean>()
    val navigationVisible: LiveData<Boolean>
        get() = _navigationVisible


    val appUpdateResponse = MutableLiveData<AppUpdate>()

    fun setNavigationVisibility(visible: Boolean) {
        // Assigning value rather than posting means this setter must be called on the main thread.
        _navigationVisible.value = visible
    }

    fun setTopBarVisibility(visible: Boolean) {
        _topBarVisible.value = visible
    }

    /**
     * The returned Job lets the caller cancel or join the check.
     */
    fun checkForAppUpdate(): Job = viewModelScope.launch(main + job) {
        try {
            val response = repository.checkForAppUpdate()
            if (response.isSuccessful) {
                // A null body or null data posts nothing, so observers keep the previous value.
                response.body()?.data?.apply {
                    appUpdateResponse.postValue(this)
                }
            }
        } catch (e: Exception) {
            // Any exception from the call is printed and swallowed, and appUpdateResponse stays
            // unchanged.
            e.printStackTrace()
        }
    }
}
