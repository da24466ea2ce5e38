/*
 * Immutable pair of picture and video counts as integers.
 */
package com.elsadex.instaxbo19.evocinema.data.local

data class MediaCount(val picCount: Int, val videoCount: Int)
