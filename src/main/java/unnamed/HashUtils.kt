package unnamed

object HashUtils {
    /** The moment a stored mark stands for, 0 when there is none. */
    @JvmStatic
    fun hash(value: String): Long = value.toLongOrNull() ?: 0L
}
