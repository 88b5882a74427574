package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * The main dispatcher that [MainDispatcherBase] names itself after.
 */
internal object MainDispatchers {
    val main: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
