package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Its context has no elements, so it carries no Job and no dispatcher.
 */
public object EmptyScope: CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext

    val instance: EmptyScope
        get() = this
}
