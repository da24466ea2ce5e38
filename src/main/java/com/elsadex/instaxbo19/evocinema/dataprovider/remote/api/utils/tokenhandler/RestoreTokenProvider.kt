/*
 * Holds a restore token that starts empty; @Volatile makes its writes visible across threads.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler

class RestoreTokenProvider {
    @Volatile
    var token = ""
}
