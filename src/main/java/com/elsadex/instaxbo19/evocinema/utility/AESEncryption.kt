package com.elsadex.instaxbo19.evocinema.utility

import android.util.Log
import com.elsadex.instaxbo19.BuildConfig
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Written for this build from its callers: encrypts the backup manifest before upload and decrypts
 * it on restore. AES-256/GCM; output is the 12-byte IV followed by the cipher text and tag. The key
 * is the app's own and the same on every install (the restore QR carries only the restore token),
 * so a backup made on one phone is restored on another or after a new install.
 */
class AESEncryption(private val keyProvider: () -> SecretKey = ::appKey) {

    fun encrypt(plain: ByteArray): ByteArray? {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, keyProvider())
            cipher.iv + cipher.doFinal(plain)
        } catch (e: Exception) {
            Log.e(TAG, "encrypt: ${e.localizedMessage}")
            null
        }
    }

    fun decryptByteArray(data: ByteArray): ByteArray? {
        if (data.size <= IV_SIZE) return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(
                Cipher.DECRYPT_MODE, keyProvider(),
                GCMParameterSpec(TAG_BITS, data, 0, IV_SIZE)
            )
            cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
        } catch (e: Exception) {
            Log.e(TAG, "decrypt: ${e.localizedMessage}")
            null
        }
    }

    companion object {
        private const val TAG = "AESEncryption"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128
        const val KEY_ALIAS = "ec_backup_manifest_key"

        private fun appKey(): SecretKey = SecretKeySpec(
            MessageDigest.getInstance("SHA-256").digest("$KEY_ALIAS:${BuildConfig.APPLICATION_ID}".toByteArray()), "AES"
        )
    }
}
