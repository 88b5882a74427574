package unnamed

/**
 * A named marker value, told apart from real results by identity; its string is its name.
 */
internal class Marker(@JvmField val name: String) {
    override fun toString(): String = name
}
