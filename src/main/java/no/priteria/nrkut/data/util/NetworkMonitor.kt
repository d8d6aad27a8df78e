package no.priteria.nrkut.data.util

import kotlinx.coroutines.flow.Flow

/**
 * Utility for reporting app connectivity status.
 */
interface NetworkMonitor {
    /**
     * Current connectivity, then updates. The same value may repeat.
     */
    val isOnline: Flow<Boolean>
}
