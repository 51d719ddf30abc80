/*
 * Deletes the reading at a position from the repository, then removes it from that same current
 * list object in place.
 */
package com.welvetor.bloodpressure.fragments.report.data.live

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReportDataViewModel : BaseViewModel() {

    fun delete(position: Int): Job = viewModelScope.launch {
        val pressure = mPressureArrayList.value[position]

        pressureRepository.delete(pressure)
        mPressureArrayList.value.removeAt(position)
    }

}
