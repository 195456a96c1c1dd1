package listeners

/** A page that reloads its fields from the shared profile when it is selected. */
interface DataRefreshListener {
    fun refresh()
}
