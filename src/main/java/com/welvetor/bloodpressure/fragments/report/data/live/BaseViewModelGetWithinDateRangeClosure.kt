/*
 * Loads readings with one of four repository queries chosen by id, keeps those whose date lies
 * inside the given range, and emits the kept list through model._mPressureArrayList.
 */
package com.welvetor.bloodpressure.fragments.report.data.live

import com.welvetor.bloodpressure.data.Pressure
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

class BaseViewModelGetWithinDateRangeClosure(
    private val id: Int,
    private val model: BaseViewModel,
    private val asc: Boolean,
    private val hand: Int,
    private val fromDate: Calendar,
    private val toDate: Calendar
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pressuresDataList: List<Pressure?>?
        val completeData = ArrayList<Pressure>()

        // Ids 1 to 4 pick the sys, dias, hb or date query, each with the same asc and hand. Any
        // other id gives an empty list, so an empty list is emitted.
        when (id) {
            1 -> pressuresDataList = model.pressureRepository.getAllSys(asc, hand)
            2 -> pressuresDataList = model.pressureRepository.getAllDias(asc, hand)
            3 -> pressuresDataList = model.pressureRepository.getAllHb(asc, hand)
            4 -> pressuresDataList = model.pressureRepository.getAllDate(asc, hand)
            else -> pressuresDataList = ArrayList<Pressure>()
        }

        // Keep only readings whose timestamp lies between fromDate and toDate (inclusive)
        val calendar = Calendar.getInstance()
        pressuresDataList?.forEach {

            try {
                // A null reading or null date throws here and is caught below, so only that
                // reading is skipped and the loop goes on.
                calendar.timeInMillis = it?.date?.toLong()!!
                if (calendar.timeInMillis >= fromDate.timeInMillis && calendar.timeInMillis <= toDate.timeInMillis && it != null) {
                    completeData.add(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        model._mPressureArrayList.tryEmit(completeData)


    }
}
