/*
 * Adds one reading by inserting it through the inherited repository in a coroutine on
 * viewModelScope, and returns that coroutine's Job.
 */
package com.welvetor.bloodpressure.fragments.report.data.live

import androidx.lifecycle.viewModelScope
import com.welvetor.bloodpressure.data.Pressure
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PressureDataViewModel : BaseViewModel() {

    fun add(pressure: Pressure): Job = viewModelScope.launch {
        pressureRepository.insert(pressure)
    }

}
