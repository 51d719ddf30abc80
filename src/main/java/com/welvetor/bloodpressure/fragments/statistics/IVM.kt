/*
 * Lets implementers start a suspend block as a coroutine in their own safeScope, returning its
 * Job.
 */
package com.welvetor.bloodpressure.fragments.statistics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface IVM {
    val safeScope: CoroutineScope

    fun launch(block: suspend () -> Unit): Job = safeScope.launch { block() }
}
