/*
 * Collects a Flow into a callback on the owner's lifecycleScope, from RESUMED unless another
 * minimum state is passed.
 */
package com.welvetor.bloodpressure.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.bind(
    flow: Flow<T>,
    onValue: (T) -> Unit
) {
    bind(flow, Lifecycle.State.RESUMED, onValue)
}

fun <T> LifecycleOwner.bind(
    flow: Flow<T>,
    minState: Lifecycle.State,
    onValue: (T) -> Unit
) {
    lifecycleScope.launch {
        // Collection is cancelled when the owner drops below minState and restarts from the start
        // of the flow when it reaches that state again.
        repeatOnLifecycle(minState) {
            flow.collectLatest { onValue(it) }
        }
    }
}
