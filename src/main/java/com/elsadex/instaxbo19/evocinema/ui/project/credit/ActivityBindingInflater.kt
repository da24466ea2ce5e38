/*
 * Supplies the credit screen's view binding on demand, inflating a new one from the activity's
 * layout inflater on each invocation.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import com.elsadex.instaxbo19.databinding.EcActivityOpeningAndEndCreditBinding

class ActivityBindingInflater(
    private val activity: ECOpeningAndEndCreditActivity,
) : () -> EcActivityOpeningAndEndCreditBinding {
    override fun invoke(): EcActivityOpeningAndEndCreditBinding =
        EcActivityOpeningAndEndCreditBinding.inflate(activity.layoutInflater)
}
