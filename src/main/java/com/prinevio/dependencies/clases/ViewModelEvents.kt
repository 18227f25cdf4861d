package com.prinevio.dependencies.clases

import androidx.lifecycle.MutableLiveData
import unnamed.SnackBarMessage

/** A view model's events for its screen: whether it is loading, and the messages to show. */
interface ViewModelEvents {
    fun getLoading(): MutableLiveData<Boolean>
    fun getSnackBar(): MutableLiveData<SnackBarMessage>
}
