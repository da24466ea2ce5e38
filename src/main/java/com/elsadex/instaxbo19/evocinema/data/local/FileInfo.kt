/*
 * Pairs a nullable file name with a non-null upload URL string.
 */
package com.elsadex.instaxbo19.evocinema.data.local

data class FileInfo(val name:String?, val uploadUrl:String)
