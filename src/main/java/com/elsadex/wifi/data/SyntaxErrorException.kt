/*
 * Exception subclass that carries only a message string and adds no fields.
 */
package com.elsadex.wifi.data

open class SyntaxErrorException(message:String):Exception(message) {
}
