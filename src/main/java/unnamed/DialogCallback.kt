package unnamed

/** What a dialog hands back: the entered text (a password), or "" for a plain confirm. */
fun interface DialogCallback {
    fun callBack(output: String)
}
