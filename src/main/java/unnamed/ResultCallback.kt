/*
 * Reports an outcome: onSuccess with its result, or onFailure with a message.
 */
package unnamed

interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(msg: String)
}
