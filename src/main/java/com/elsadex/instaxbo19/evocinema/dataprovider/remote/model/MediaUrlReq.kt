package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

//request
data class MediaUrlReq(
    val cameraId : String,
    val firmwareVersion : String,
    val isDownloadEnabled : Boolean = true,
    val uid : String,
    val password : String? = null,
)
