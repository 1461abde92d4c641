/*
 * Pairs a text with a flag; equality and hashing use both fields, and both stay mutable.
 */
package unnamed

class CheckedText(var text: String, var check: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckedText) return false

        if (text != other.text) return false
        if (check != other.check) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Text "a" with check true hashes to 97 * 31 + 1 = 3008.
        result = 31 * result + if (check) 1 else 0
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("") + text + StringDecoder.decode("") + check + ")"
    }
}
