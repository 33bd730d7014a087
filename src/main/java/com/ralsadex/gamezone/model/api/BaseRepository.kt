package com.ralsadex.gamezone.model.api

import com.ralsadex.gamezone.model.bean.Result
import kotlinx.coroutines.CancellationException
import java.io.IOException

open class BaseRepository {
    /** Runs the request; a failure to reach or read the server becomes an Error with [errorMessage]. */
    suspend fun <T> callSuspend(call: suspend () -> Result<T>, errorMessage: String): Result<T> =
        try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(-1, IOException(errorMessage, e))
        }
}
