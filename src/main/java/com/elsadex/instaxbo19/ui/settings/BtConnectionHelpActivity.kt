/*
 * Shows Bluetooth connection help and counts how many times the user opens the FAQ link. The count
 * is kept in faqVisitCount, starts at 0 in each new instance and is not saved in
 * savedInstanceState. When the screen closes through the back key or the close button, the count
 * goes back to the launching activity as a result extra under FAQVISITCOUNT.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityBtConnectionHelpBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding

class BtConnectionHelpActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBtConnectionHelpBinding
    private var faqVisitCount = 0
    /**
     * Puts the count into the result intent with code RESULT_OK and then finishes, so both exit
     * paths report the count.
     */
    private fun setFaqVisitCount() {
        val intent = Intent()
        intent.putExtra(FAQVISITCOUNT, faqVisitCount)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        setFaqVisitCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBtConnectionHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()
        overridePendingTransition(R.anim.hold, R.anim.slide_down)
        binding.btnHelp.setOnClickListener(
            BtConnectionHelpClickListener(
                this,
                0
            )
        )
        binding.imgClose.setOnClickListener(
            BtConnectionHelpClickListener(
                this,
                1
            )
        )
    }

    companion object {
        val FAQVISITCOUNT: String = "faqVisitCount"
        val RESULT_OK: Int = 1001

        /**
         * Uses startActivityForResult so that the caller receives the count in onActivityResult
         * under its own requestCode.
         */
        fun start(context: Activity, requestCode: Int) {
            val i = Intent(context, BtConnectionHelpActivity::class.java)
            context.startActivityForResult(
                i,
                requestCode
            )
        }

        // Counts the visit and opens the FAQ page in a browser
        @JvmStatic
        fun onHelpClick(activity: BtConnectionHelpActivity, view: View) {
            // Increases by one on each tap, so two taps before closing return 2.
            activity.faqVisitCount++
            val url = activity.getString(2132017734)
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        @JvmStatic
        fun onCloseClick(activity: BtConnectionHelpActivity, view: View) {
            activity.setFaqVisitCount()
        }
    }
}
