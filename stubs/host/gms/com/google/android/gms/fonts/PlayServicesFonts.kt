/*
 * Installs the stand-in for Google Play services' font provider (FontsProvider) the way a phone has it: the package
 * com.google.android.gms, signed with the certificates the app's font request names, holding the provider under
 * the authority com.google.android.gms.fonts.
 */
package com.google.android.gms.fonts

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.util.Base64
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object PlayServicesFonts {

    /** [certificates] is the app's array of certificate sets; the package is signed with the first set. */
    fun install(app: Application, certificates: Int) {
        val sets = app.resources.obtainTypedArray(certificates)
        val signatures = app.resources.getStringArray(sets.getResourceId(0, 0)).map { Signature(Base64.decode(it, Base64.DEFAULT)) }
        sets.recycle()
        val application = ApplicationInfo().apply { packageName = "com.google.android.gms" }
        val provider = ProviderInfo().apply {
            authority = "com.google.android.gms.fonts"
            packageName = application.packageName
            name = FontsProvider::class.java.name
            applicationInfo = application
            exported = true
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = application.packageName
            applicationInfo = application
            providers = arrayOf(provider)
            this.signatures = signatures.toTypedArray()
        })
        Robolectric.buildContentProvider(FontsProvider::class.java).create(provider)
    }
}
