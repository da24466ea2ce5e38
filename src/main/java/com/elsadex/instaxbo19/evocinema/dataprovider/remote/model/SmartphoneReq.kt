package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

//request

data class SmartphoneReq(
    val country : String,
    val deviceName : String,
    val operatingSystem : String,
    val smartphoneId : String
)
