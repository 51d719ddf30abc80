package com.welvetor.bloodpressure.fragments.statistics

import com.welvetor.bloodpressure.fragments.report.data.live.BaseViewModel

/** ViewModel for StatisticsFragment */
class StatisticsDataViewModel : BaseViewModel()
