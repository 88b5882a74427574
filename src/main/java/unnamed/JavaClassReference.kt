package unnamed

import kotlin.jvm.KotlinReflectionNotSupportedError

class JavaClassReference(override val jClass: Class<*>, moduleName: String) : ReflectClass {
    override val members: Collection<ReflectCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
            other is JavaClassReference && jClass == other.jClass

    override fun hashCode(): Int =
            jClass.hashCode()

    override fun toString(): String =
            jClass.toString() + " (Kotlin reflection is not available)"
}
