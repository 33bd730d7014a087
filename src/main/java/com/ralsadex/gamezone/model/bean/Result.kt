package com.ralsadex.gamezone.model.bean

/**
 * Outcome of a game-zone request: Success with the reply's data (null when the server sent none),
 * or Error with the reply's code and the cause.
 */
sealed class Result<out T> {
    class Success<out T>(private val data: T?) : Result<T>() {
        fun getData(): T? = data

        override fun toString(): String = "Success($data)"
    }

    class Error(private val code: Int, private val exception: Exception) : Result<Nothing>() {
        fun getCode(): Int = code

        fun getException(): Exception = exception

        override fun toString(): String = "Error($code, $exception)"
    }
}

/** A game-zone reply, `{"code":"0", "data": …}`. */
class ApiResponse<T>(val code: String?, val data: T?, val message: String?)

/**
 * Code "0" is a success; as the game-zone client reads every reply, only non-empty data is data,
 * so an empty list comes as null (for the subject pages: the end of the data). Any other code is
 * an error with that code.
 */
fun <T> ApiResponse<T>.toResult(): Result<T> =
    if (code == "0") Result.Success(data.takeUnless { it is Collection<*> && it.isEmpty() })
    else Result.Error(code?.toIntOrNull() ?: -1, Exception("code=$code, message=$message"))
