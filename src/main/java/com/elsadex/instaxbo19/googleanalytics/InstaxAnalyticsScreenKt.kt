/*
 * Category names shared by the action enums; the JvmName makes Java callers reach them as static
 * fields of InstaxAnalyticsScreenKt.
 */
@file:JvmName("InstaxAnalyticsScreenKt")

package com.elsadex.instaxbo19.googleanalytics

//Constants
const val directPrintActionCategory = "DIRECT_PRINT"
const val cameraRemoteActionCategory = "CAMERA_REMOTE"
const val printGalleryActionCategory = "PRINT_GALLERY"
const val settingsActionCategory = "SETTINGS"
const val printActionCategory = "Print_success"
const val imageDownloadCategory = "image_download"
