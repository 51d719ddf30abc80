/*
 * Passes the first reading of a list, or a default Pressure when the list is empty, to
 * model.minDiasData.
 */
package com.welvetor.bloodpressure.fragments.report.data.live

import com.welvetor.bloodpressure.data.Pressure

class BaseViewModelGetMinDiasClosure(private val model: BaseViewModel) :
    Function1<ArrayList<Pressure>, Unit> {
    override fun invoke(pressures: ArrayList<Pressure>) {
        model.minDiasData.valueChanged(pressures.firstOrNull() ?: Pressure())
    }
}
