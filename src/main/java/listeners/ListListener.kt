package listeners

/** A page that takes the main screen's action button. */
interface ListListener {
    fun onActionClick()
}
