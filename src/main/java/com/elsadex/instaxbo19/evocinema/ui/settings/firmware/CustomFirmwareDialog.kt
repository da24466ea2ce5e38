/*
 * Custom Dialog for firmware update prompts. The constructor only stores the texts and a
 * two-button listener. onCreate inflates the layout, sizes the window, and shows each optional
 * text or button only when its value is non-null. Either button calls its listener method and then
 * dismisses the dialog. Callers can later toggle buttons and turn the second message into a
 * progress view whose bar they update.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings.firmware

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.EcDialogUpdateFirmwareSettingsBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

@Suppress("ConvertSecondaryConstructorToPrimary")
class CustomFirmwareDialog : Dialog {

    /**
     * Assigned in onCreate. The helper methods below throw if called before the dialog has been
     * created.
     */
    lateinit var binding: EcDialogUpdateFirmwareSettingsBinding

    private val listener: OnClickListener
    private val messageOne: String?
    private val buttonOneText: String?
    private val buttonTwoText: String?
    private val heading: String
    private val messageTwo: String?

    private var progressIndicator : ProgressBar? = null

    constructor(
        context: Context,
        messageOne: String? = null,
        listener: OnClickListener,
        buttonOneText: String? = null,
        buttonTwoText: String? = null,
        heading: String,
        messageTwo: String? = null
    ) : super(context, R.style.ECTheme_Light_Dialog) {
        this.listener = listener
        this.messageOne = messageOne
        this.buttonOneText = buttonOneText
        this.buttonTwoText = buttonTwoText
        this.heading = heading
        this.messageTwo = messageTwo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.color.color_transparent)
        binding = EcDialogUpdateFirmwareSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val lp = WindowManager.LayoutParams()
        lp.copyFrom(window?.attributes)
        window?.setBackgroundDrawableResource(R.color.color_transparent)
        // set width of the dialog
        val displayWidth: Int = (Resources.getSystem().displayMetrics.widthPixels * 0.7777f).toInt()
        val dialogWindowWidth: Int = displayWidth
        val layoutParams: ViewGroup.LayoutParams? = binding.root.layoutParams
        layoutParams?.width = dialogWindowWidth
        binding.root.layoutParams = layoutParams
        window?.setLayout(dialogWindowWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)

        progressIndicator = binding.pbFirmwareUpdateProgressBar

        // Back presses and outside touches do not close it. It closes only through the button
        // handlers or an explicit dismiss call.
        setCancelable(false)

        // Both messages start gone and are shown below only when non-null. The buttons get no such
        // reset, so a null button text leaves that button as the layout defines it.
        binding.tvMessageTwo.gone()
        binding.tvMessageOne.gone()

        if (buttonOneText != null) {
            binding.btnButtonOne.show()
            binding.btnButtonOne.text = buttonOneText
        }
        if (buttonTwoText != null) {
            binding.tvButtonTwo.show()
            binding.tvButtonTwo.text = buttonTwoText
        }

        binding.tvHeading.text = heading


        if (messageOne != null) {
            binding.tvMessageOne.show()
            binding.tvMessageOne.text = messageOne
        }

        if (messageTwo != null) {
            binding.tvMessageTwo.show()
            binding.tvMessageTwo.text = messageTwo
        }

        // The listener runs before dismiss, so its code still sees the dialog open.
        binding.btnButtonOne.setSafeOnClickListener {
            listener.onButtonOneAction()
            this.dismiss()
        }

        binding.tvButtonTwo.setSafeOnClickListener {
            listener.onButtonTwoAction()
            this.dismiss()
        }
    }



    /**
     * Uses gone for both buttons, whereas hideButtonTwo uses hide.
     */
    fun hideAllButtons()
    {
        binding.tvButtonTwo.gone()
        binding.btnButtonOne.gone()
    }

    fun hideButtonTwo()
    {
        binding.tvButtonTwo.hide()
    }

    fun showButtonOne()
    {
        binding.btnButtonOne.show()
    }

    fun showButtonTwo()
    {
        binding.tvButtonTwo.show()
    }

    fun showProgress(message: String)
    {
        binding.pbFirmwareUpdateProgressBar.show()
        // The progress text reuses the second message view, replacing any messageTwo shown at
        // creation.
        binding.tvMessageTwo.show()
        binding.tvMessageTwo.text = message
    }

    fun updateProgressBar(progress : Int)
    {
        // This is null before onCreate, so progress sent earlier is silently dropped. ProgressBar
        // clamps the value to its range.
        progressIndicator?.progress = progress
    }

}
