package jp.co.elsadex.imagepickerlibrary

/**
 * Argument key; readers and writers must use the same string.
 */
private const val ARG_PARAM1 = "configuration"
