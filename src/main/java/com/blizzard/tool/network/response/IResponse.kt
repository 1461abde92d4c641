package com.blizzard.tool.network.response

/** The answer to a request to the app's server. */
interface IResponse<T> {
    fun onSuccess(result: T)

    fun onFailure(code: String, msg: String)
}
