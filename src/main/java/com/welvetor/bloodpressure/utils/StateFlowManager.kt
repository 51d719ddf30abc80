/*
 * Holds a value and a loading flag as read-only StateFlows: setLoading raises the flag, and
 * valueChanged publishes new data and clears it.
 */
package com.welvetor.bloodpressure.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateFlowManager<T>(initialData: T) {
    private val _value = MutableStateFlow<T>(initialData)
    val data: StateFlow<T> = _value.asStateFlow()

    private val _loading = MutableStateFlow<Boolean>(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    val value: T
        get() = data.value   //last value

    fun valueChanged(data: T){
        // tryEmit on a MutableStateFlow never suspends; a value equal to the current one does not
        // notify collectors.
        _value.tryEmit(data)
        _loading.tryEmit(false)
    }

    fun setLoading(){
        _loading.tryEmit(true)
    }
}
