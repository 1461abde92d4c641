/*
 * Pairs an ad failure's code and message in one value.
 */
package unnamed

class AdErrorInfo(val code: Int, val message: String)
