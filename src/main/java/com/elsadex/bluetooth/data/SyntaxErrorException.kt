/*
 * Exception carrying only a message, open so that narrower syntax-error types can extend it.
 */
package com.elsadex.bluetooth.data

open class SyntaxErrorException(message: String) : Exception(message)
