/*
 * Returns true while any of the sys, dias or hb sources is still loading.
 */
package com.welvetor.bloodpressure.fragments.report.data.live

class BaseViewModelMaxLoadingClosure : suspend (Boolean, Boolean, Boolean) -> Boolean {
    override suspend fun invoke(sysLoading: Boolean, diasLoading: Boolean, hbLoading: Boolean)
            : Boolean {
        return sysLoading || diasLoading || hbLoading
    }
}
