/*
 * Exposes preference constants as JVM static fields, with the nested Defaults object reachable
 * both directly and through DEFAULTS.
 */
package unnamed

interface ConfigConstants {
    companion object {
        @JvmField
        val PREF_PRIMARY: String = StringDecoder.decode("")
        @JvmField
        val PREF_SECONDARY: String = StringDecoder.decode("")
        @JvmField
        val PREF_TERTIARY: String = StringDecoder.decode("")
        @JvmField
        val DEFAULTS: Defaults = Defaults
    }

    object Defaults {
        @JvmField
        val PREF_ONE = StringDecoder.decode("")
        @JvmField
        val PREF_TWO = StringDecoder.decode("")
        @JvmField
        val PREF_THREE = StringDecoder.decode("")
        /**
         * Readable everywhere but settable only within Defaults because of its private setter.
         */
        var currentValue = StringDecoder.decode("")
            private set
    }
}
