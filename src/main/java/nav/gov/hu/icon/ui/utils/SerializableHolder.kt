/*
 * Wraps any Serializable value so it travels as a single Serializable object.
 */
package nav.gov.hu.icon.ui.utils

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class SerializableHolder(val value: Serializable) : Serializable
