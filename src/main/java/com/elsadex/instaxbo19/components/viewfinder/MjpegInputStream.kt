/*
 * Defines a file-private constant holding the HTTP Content-Length header name.
 */
package com.elsadex.instaxbo19.components.viewfinder

private const val CONTENT_LENGTH = "Content-Length"
