package app.core

import org.apache.commons.codec.binary.Base32

/** The Base32 codec of the account secrets. */
class Base32Codec : Base32() {
    fun isValid(secret: String): Boolean = isInAlphabet(secret)
}
