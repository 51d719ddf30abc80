/*
 * Loads blood-pressure readings for a report screen and derives minimum, maximum and average
 * summaries, each query launched in the ViewModel's coroutine scope. Assigning activity pulls the
 * repository from MainActivity, which must happen before any query because pressureRepository is
 * lateinit. getMin and getMax mark three StateFlowManagers as loading, then start three
 * independent queries whose first row fills each one. combine merges each trio into one list flow
 * and one loading flag. getCombined snapshots all summaries followed by the raw readings.
 */
package com.welvetor.bloodpressure.fragments.report.data.live

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvetor.bloodpressure.MainActivity
import com.welvetor.bloodpressure.data.Pressure
import com.welvetor.bloodpressure.data.PressureRepository
import com.welvetor.bloodpressure.fragments.statistics.IVM
import com.welvetor.bloodpressure.pickers.Picker
import com.welvetor.bloodpressure.utils.StateFlowManager
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), IVM {
    var _mPressureArrayList = MutableStateFlow(arrayListOf<Pressure>())
    var mPressureArrayList = _mPressureArrayList.asStateFlow()

    private var _activity: FragmentActivity? = null
    var activity: FragmentActivity?
        get() = _activity
        set(v) {
            // Re-assigning the same activity skips the lookup; a new activity must be a
            // MainActivity for the cast to succeed.
            if (v != _activity) {
                _activity = v
                pressureRepository = (activity as MainActivity).repository
            }
        }

    open lateinit var pressureRepository: PressureRepository

    open fun getWithinDateRange(
        id: Int,
        fromDate: Calendar,
        toDate: Calendar,
        hand: Int,
        asc: Boolean
    ): Job = viewModelScope.launch {
        // Replaces the whole list, so collectors of mPressureArrayList receive the new result as a
        // single emission.
        _mPressureArrayList.value =
            pressureRepository.getWithinDateRange(id, fromDate, toDate, hand, asc)
    }

    val minSysData = StateFlowManager<Pressure>(Pressure())
    val minDiasData = StateFlowManager<Pressure>(Pressure())
    val minHbData = StateFlowManager<Pressure>(Pressure())

    /**
     * Emits [sys, dias, hb] in that fixed order each time any of the three managers changes.
     */
    var minData = combine(
        minSysData.data,
        minDiasData.data,
        minHbData.data
    ) { sys, dias, hb -> arrayListOf(sys, dias, hb) }

    var minDataLoading = combine(
        minSysData.loading,
        minDiasData.loading,
        minHbData.loading
    ) { sysLoading, diasLoading, hbLoading -> sysLoading || diasLoading || hbLoading }

    val maxSysData = StateFlowManager<Pressure>(Pressure())
    val maxDiasData = StateFlowManager<Pressure>(Pressure())
    val maxHbData = StateFlowManager<Pressure>(Pressure())

    var maxData = combine(maxSysData.data, maxDiasData.data, maxHbData.data) { sys, dias, hb ->
        arrayListOf(sys, dias, hb)
    }
    /**
     * The arguments are listed in a different order than maxData, but OR gives the same result in
     * any order.
     */
    val maxLoading = combine(
        maxHbData.loading,
        maxSysData.loading,
        maxDiasData.loading
    ) { hbLoading, sysLoading, diasLoading -> hbLoading || sysLoading || diasLoading }

    // key is passed through to the repository query as its first argument
    private fun getData(
        picker: Picker,
        asc: Boolean,
        key: Int,
        listener: (reportList: ArrayList<Pressure>) -> Unit
    ) = viewModelScope.launch {
        // Each getData call is its own coroutine, so sibling queries run independently and their
        // listeners may fire in any order.
        listener(
            pressureRepository.getWithinDateRange(
                key,
                picker.date.fromCalendar,
                picker.date.toCalendar,
                picker.hand.selected,
                asc = asc,
            )
        )
    }

    fun getMin(picker: Picker) = viewModelScope.launch {

        minSysData.setLoading()
        minDiasData.setLoading()
        minHbData.setLoading()
        // Ascending order, and only the first row is kept; an empty range stores a default
        // Pressure() instead.
        getData(picker, true, 1) {
            minSysData.valueChanged(it.firstOrNull() ?: Pressure())
        }

        getData(picker, true, 2) {
            minDiasData.valueChanged(it.firstOrNull() ?: Pressure())
        }
        getData(picker, true, 3) {
            minHbData.valueChanged(it.firstOrNull() ?: Pressure())
        }
    }

    fun getMax(picker: Picker) = viewModelScope.launch {
        maxSysData.setLoading()
        maxDiasData.setLoading()
        maxHbData.setLoading()

        // Same as getMin but with asc false, so the first row of the descending result is kept.
        getData(picker, false, 1) {
            maxSysData.valueChanged(it.firstOrNull() ?: Pressure())
        }
        getData(picker, false, 2) {
            maxDiasData.valueChanged(it.firstOrNull() ?: Pressure())
        }
        getData(picker, false, 3) {
            maxHbData.valueChanged(it.firstOrNull() ?: Pressure())
        }
    }

    val avgData = StateFlowManager<Pressure>(Pressure())
    fun getAvg(picker: Picker) = viewModelScope.launch {

        // Created fresh on each call, so sums never carry over from an earlier average.
        val resultPressure = Pressure()

        avgData.setLoading()
        getData(picker, true, 4) {
            for (pressure in it) {
                resultPressure.sys += pressure.sys
                resultPressure.dias += pressure.dias
                resultPressure.hb += pressure.hb
            }
            // Integer division truncates: sys values 120 and 125 sum to 245, and 245 / 2 gives
            // 122. The size check turns an empty range into 0 rather than dividing by zero.
            resultPressure.sys = if (it.size > 0) resultPressure.sys / it.size else 0
            resultPressure.dias = if (it.size > 0) resultPressure.dias / it.size else 0
            resultPressure.hb = if (it.size > 0) resultPressure.hb / it.size else 0
            avgData.valueChanged(resultPressure)
        }

    }

    /**
     * The positions are fixed: 0–2 hold min sys, dias and hb, 3–5 hold the maxima, 6 holds the
     * average, and the readings follow. Values are read as they are now, so queries still running
     * are not awaited.
     */
    fun getCombined(): ArrayList<Pressure> {
        val pressureList: ArrayList<Pressure> = arrayListOf(
            minSysData.value,
            minDiasData.value,
            minHbData.value,
            maxSysData.value,
            maxDiasData.value,
            maxHbData.value,
            avgData.value
        )

        for (pressure in mPressureArrayList.value) {
            pressureList.add(pressure)
        }

        return pressureList
    }


    /**
     * Lets IVM callers launch work that is cancelled together with this ViewModel.
     */
    override val safeScope: CoroutineScope
        get() = viewModelScope
}
