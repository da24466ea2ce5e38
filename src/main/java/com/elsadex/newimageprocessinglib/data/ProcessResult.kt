/*
 * Mutable holder for a resize outcome; ImageProcessingMaster treats status 0 as success.
 */
package com.elsadex.newimageprocessinglib.data

data class ProcessResult(var status: Int)
