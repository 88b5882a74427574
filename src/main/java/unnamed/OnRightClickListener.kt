package unnamed

/** Click on the right icon of a GPTitle title bar. */
fun interface OnRightClickListener {
    fun call()
}
