package unnamed

/** The main page's tab state that other pages read. */
object MainTabState {
    @JvmField
    var displayCount = 0

    @JvmField
    var isFuliTab = false

    @JvmField
    var isDefaultTab = false
}
