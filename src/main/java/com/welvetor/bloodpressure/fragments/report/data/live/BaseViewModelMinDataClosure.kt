/*
 * Packs the sys, dias and hb readings into a new three-element list in that order, as a suspend
 * function.
 */
package com.welvetor.bloodpressure.fragments.report.data.live

import com.welvetor.bloodpressure.data.Pressure

class BaseViewModelMinDataClosure : suspend (Pressure, Pressure, Pressure) -> ArrayList<Pressure> {
    override suspend fun invoke(sysData: Pressure, diasData: Pressure, hbData: Pressure)
            : ArrayList<Pressure> {
        return arrayListOf(sysData, diasData, hbData)
    }
}
