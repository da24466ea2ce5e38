package com.elsadex.instaxbo19.evocinema.ui.startup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elsadex.instaxbo19.databinding.ActivityEcLogCollectionScreenBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECLogCollectionScreenActivity : ECBaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every later use of
     * binding shares that one instance.
     */
    private val binding: ActivityEcLogCollectionScreenBinding by lazy(
        LogCollectionBindingProvider(this)
    )

    /**
     * - Called when the activity is starting.
     * - This is where most initialization should go: calling setContentView(int) to inflate the activity's UI,
     * using findViewById(int) to programmatically interact with widgets in the UI, calling
     * managedQuery(android.net.Uri , String[], String, String[], String) to retrieve cursors for data being displayed, etc.
     * - You can call finish from within this function, in which case onDestroy() will be immediately called without any
     * of the rest of the activity lifecycle (onStart(), onResume(), onPause(), etc) executing.
     * - Note: Be sure to call through to onCreate( .., .., ..)
     * - Note: If the Activity (or any of its decendants) want to perform certain "on-the-fly" conversions in response to
     * a configuration change use onConfigurationChanged(newConfig)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        customiseTopBar(binding.layoutTopBar, textTitle = 2132017566)

        // Tapping agree hands off to PrivacyPolicyNavigationAction. This screen stores no choice
        // of its own.
        binding.btnAgree.setSafeOnClickListener(
            action = PrivacyPolicyNavigationAction(this)
        )

    }

    companion object {
        /**
         * Starts with no extras or flags, so the caller's task and back stack decide where back
         * returns to.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ECLogCollectionScreenActivity::class.java))
        }
    }
}
