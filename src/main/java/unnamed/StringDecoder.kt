package unnamed

/** Stands where the code hides its own strings: it decodes nothing and returns what it is given. */
object StringDecoder {
    @JvmStatic
    fun decode(value: String): String = value
}
