package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils

import java.io.IOException

/**
 * This class is created only for token expired exception
 */
class TokenExpiredException(message: String) : IOException(message)
