package encoding

import app.error.ErrorFactory

/** Base64 of the UTF-8 bytes, on one line. */
fun String.toBase64(): String = ErrorFactory.encode(this)
