/*
 * Declares a readable property with no receiver, whose value comes from get, invoke or its getter.
 */
package unnamed

import kotlin.reflect.KProperty

public interface Property0<out V> : KProperty<V>, () -> V {
    public fun get(): V

    public override operator fun invoke(): V

    public override val getter: Getter<V>

    public fun getDelegate(): Any?

    public interface Getter<out V> : KProperty.Getter<V>, () -> V
}
