package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils

import java.io.IOException

/**
 * This class is created for api error
 */
class ApiErrorException(errorCode: String) : IOException(errorCode)
