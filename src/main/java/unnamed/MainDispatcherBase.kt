package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base class for the main dispatcher.
 *
 * [toString] names the main dispatcher and its immediate variant.
 */
internal abstract class MainDispatcherBase : CoroutineDispatcher() {
    internal fun describe(): String? {
        val main = MainDispatchers.main
        if (this === main) {
            return "Dispatchers.Main"
        }
        // A dispatcher without an immediate variant may throw here, so it is treated as having
        // none.
        val immediate = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) {
            return "Dispatchers.Main.immediate"
        }
        return null
    }

    /**
     * Falls back to class name and identity hash.
     */
    override fun toString(): String = describe() ?: "${getClassSimpleName()}@${getHexAddress()}"

    abstract val immediate: MainDispatcherBase
}
