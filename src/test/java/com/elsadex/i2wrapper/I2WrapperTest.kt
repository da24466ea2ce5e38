/*
 * Calls I2Wrapper's static initializer with an asset name, a licence string and the Robolectric
 * application, then checks the returned code or the thrown error, and the files the call leaves
 * behind.
 */
package com.elsadex.i2wrapper

import android.app.Application
import com.elsadex.i2wrapper.constants.AIPW_ErrorCode
import com.elsadex.i2wrapper.exception.AIPW_Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Start-up of the image-filter library: the bundled data is unpacked, then the native library
 * (its stand-in answers as an install without a licence) refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class I2WrapperTest {

    @Test
    fun initializeUnpacksTheDataThenReportsTheMissingLicence() {
        val context = RuntimeEnvironment.getApplication()

        // The asset is unpacked before the licence check, so the call returns an error code and
        // still leaves tmp/data/config.txt under the parent of filesDir.
        val code = I2Wrapper.AIPWII_I2WrapperInitialize("data.zip", "no-licence", context)

        assertEquals(AIPW_ErrorCode.AIP_ERR_AUTH_LICENSE, code)
        assertTrue(File(context.filesDir.parent, "tmp/data/config.txt").isFile)
    }

    @Test
    fun missingDataAssetStopsBeforeTheNativeCall() {
        // A missing asset is thrown as AIPW_Error rather than returned as a code, so the licence
        // check is never reached.
        val error = assertThrows(AIPW_Error::class.java) {
            I2Wrapper.AIPWII_I2WrapperInitialize("absent.zip", "no-licence", RuntimeEnvironment.getApplication())
        }
        assertEquals(12004, error.code)
    }
}
