package unnamed

import wendu.dsbridge.CompletionHandler

/** Answers the page once the pending work (an ad) is done. */
class FlashCompletion(private val handler: CompletionHandler<Any?>) : () -> Unit {
    override fun invoke() = handler.complete()
}
