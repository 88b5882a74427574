/*
 * Wraps a Java Class as a Kotlin declaration container for use without Kotlin reflection; equality
 * and hashing follow the wrapped class alone, and reading members throws.
 */
package unnamed

import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KCallable

class JavaClassReference(override val jClass: Class<*>, moduleName: String) : ClassBasedDeclarationContainer {
    override val members: Collection<KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    /**
     * Two references are equal exactly when they wrap the same Class; moduleName is not kept, so
     * it plays no part.
     */
    override fun equals(other: Any?): Boolean =
            other is JavaClassReference && jClass == other.jClass

    override fun hashCode(): Int =
            jClass.hashCode()

    override fun toString(): String =
            jClass.toString() + " (Kotlin reflection is not available)"
}
