package sb

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

private val JSON = "application/json; charset=utf-8".toMediaType()

/** The JSON text as a request body. */
fun String.toRequestBody(): RequestBody = RequestBody.create(JSON, this)
