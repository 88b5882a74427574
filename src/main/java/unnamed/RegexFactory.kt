/*
 * Private inline shortcuts building a Regex from a String, with optional flags.
 */
package unnamed

private inline fun String.toRegex(): Regex {
    return Regex(this)
}

private inline fun String.toRegex(option: RegexOption): Regex {
    return Regex(this, option)
}

private inline fun String.toRegex(options: Set<RegexOption>): Regex {
    return Regex(this, options)
}
