/*
 * File path and command string, plus a mutable volume defaulting to 100.
 */
package com.elsadex.instaxbo19.evocinema.data.local

data class GenerateCutVideoCommand(val filePath:String, val command:String, var volume: Float = 100f)
