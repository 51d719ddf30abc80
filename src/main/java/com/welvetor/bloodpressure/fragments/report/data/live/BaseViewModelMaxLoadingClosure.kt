package com.welvetor.bloodpressure.fragments.report.data.live

class BaseViewModelMaxLoadingClosure : suspend (Boolean, Boolean, Boolean) -> Boolean {
    override suspend fun invoke(sysLoading: Boolean, hbLoading: Boolean, dateLoading: Boolean)
            : Boolean {
        return sysLoading || hbLoading || dateLoading
    }
}
