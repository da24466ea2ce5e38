package com.elsadex.backgroundeditor.ui

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.backgroundeditor.R
import com.elsadex.backgroundeditor.adapter.ColorListAdapter
import com.elsadex.backgroundeditor.base.BackgroundEditorBaseActivity
import com.elsadex.backgroundeditor.databinding.ActivitySaveToGalleryEditScreenBinding
import com.elsadex.backgroundeditor.enumclass.BgEditModes
import com.elsadex.backgroundeditor.model.ColorListModel
import com.elsadex.backgroundeditor.model.dataclass.BgColorProperties
import com.elsadex.backgroundeditor.receiver.ShareApplicationSelectionReceiver
import com.elsadex.backgroundeditor.util.BackgroundEditorHelper
import com.elsadex.backgroundeditor.util.ViewUtil
import com.elsadex.backgroundeditor.viewmodel.PreviewSaveToGalleryViewModel
import com.elsadex.datamodel.enumclass.BackgroundEditorAction
import com.elsadex.instaxbo19.ui.imagepicker.ImagePickerActivity
import com.elsadex.instaxbo19.util.BluetoothErrorCodes
import com.elsadex.instaxbo19.util.Helper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import java.io.File

class SaveToGalleryEditScreenActivity : BackgroundEditorBaseActivity(), View.OnClickListener {

    private lateinit var bottomSheetColorEditDialog: BottomSheetDialog
    private var backgroundEditorAction: BackgroundEditorAction? = null

    private var lastSelectedTabPosition = 0
    /**
     * Must stay equal to the initialSelectedIndex and setSelectedItem index in setupColorList.
     */
    private var selectedColorPosition = 2
    lateinit var binding: ActivitySaveToGalleryEditScreenBinding
    private lateinit var tempSavingDirectory: File
    private lateinit var colorSelectionPage: ConstraintLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var imageSelectionPage: ConstraintLayout
    private lateinit var ratioSelectionPage: ConstraintLayout
    private var currentBgEditMode = BgEditModes.COLOR_SELECT_MODE
    private lateinit var viewModel: PreviewSaveToGalleryViewModel
    private var bgColorProperties = BgColorProperties()
    private var selectedBackgroundImageUri: Uri? = null
    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity reaches STARTED. The result callback is empty, so nothing happens when the share
     * chooser returns.
     */
    private val activityResultLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private fun setViewmodelData() {
        // A null action leaves the view model unchanged.
        backgroundEditorAction?.let {
            viewModel.setBackgroundEditorAction(it)
        }
    }

    private fun setupColorList() {

        val colorList: List<ColorListModel> = BackgroundEditorHelper.getColorList()
        val colorsRecyclerView: RecyclerView = binding.colorSelectionLayout.colorsRecyclerView

        val adapter = ColorListAdapter(
            items = colorList,
            layoutId = R.layout.layout_color_item,
            recyclerView = colorsRecyclerView,
            initialSelectedIndex = 2,
            defaultSelectionAllowed = true,
            adapterCallback = object : ColorListAdapter.BaseAdapterCallback<ColorListModel>() {
                override fun onClickedAt(
                    pos: Int,
                    clickedAdapter: ColorListAdapter<ColorListModel>,
                    holder: RecyclerView.ViewHolder
                ) {
                    currentBgEditMode = BgEditModes.COLOR_EDIT_MODE
                    colorList[pos].let {
                        bgColorProperties.selectedColorName = it.color.colorName
                        bgColorProperties.loggingColorName = it.color.loggingColorName
                        if (it.isGradientSelect) {
                            // With a zero original color the gradient entry is ignored. The HSB
                            // editor needs a base color, which a solid entry sets.
                            if (bgColorProperties.originalBgColor == 0) {
                                // This returns from onClickedAt, not just the let block, so
                                // setSelectedItem is skipped. The highlight and
                                // selectedColorPosition stay on the previous entry, but the mode
                                // above has already switched to COLOR_EDIT_MODE.
                                return
                            } else {
                                selectedColorPosition = pos
                                calculateAndUpdateGradientHSBSeekBar(bgColorProperties.currentBgColorWithHSB)
                                bottomSheetColorEditDialog.show()
                            }
                        } else {
                            selectedColorPosition = pos
                            val backgroundColor = it.getColorFromRes(this@SaveToGalleryEditScreenActivity)
                            bgColorProperties.originalBgColor = backgroundColor
                            // The current color starts equal to the original, so HSB edits begin
                            // from the unmodified color.
                            bgColorProperties.currentBgColorWithHSB = backgroundColor
                            // Position 1 is the transparent background entry
                            if (pos == 1) {
                                ViewUtil.hideContent(binding.previewBackgroundColor)
                                ViewUtil.showContent(binding.previewTransparentBackground)
                            } else {
                                ViewUtil.hideContent(binding.previewTransparentBackground)
                                binding.previewBackgroundColor.setBackgroundColor(backgroundColor)
                                ViewUtil.showContent(binding.previewBackgroundColor)
                            }
                        }
                    }
                    clickedAdapter.setSelectedItem(pos)
                }

                override fun onBindModel(
                    itemView: View,
                    model: ColorListModel,
                    pos: Int,
                    isItemSelected: Boolean
                ) {
                    val colorListItem = itemView.findViewById<ImageView>(R.id.co_color_list_item)
                    val selectedIndicator =
                        itemView.findViewById<ImageView>(R.id.co_selected_color_indicator)
                    colorListItem.setImageResource(model.drawableResId)
                    // INVISIBLE keeps the indicator's space, so grid cells don't shift when
                    // selection changes.
                    selectedIndicator.visibility = if (isItemSelected) View.VISIBLE else View.INVISIBLE
                }
            }
        )
        binding.colorSelectionLayout.colorsRecyclerView.adapter = adapter
        adapter.setSelectedItem(2)
        binding.previewBackgroundColor.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.co_color_white
            )
        )
        // Six columns. The layout manager is set after the adapter, and rows appear once both are
        // set.
        binding.colorSelectionLayout.colorsRecyclerView.layoutManager = GridLayoutManager(this, 6)
    }

    private fun setupMainTabLayout() {

        tabLayout = binding.tabLayout
        colorSelectionPage = binding.colorSelectionLayout.colorEditOptionsLayout
        imageSelectionPage = binding.imageSelectionLayout.imageEditOptionsLayout
        ratioSelectionPage = binding.layoutRatioChange.changeRatioLayout
        val mainTabs = listOf(
            Pair(getString(R.string.bg_editor_color), R.drawable.ic_bg_editor_color),
            Pair(getString(R.string.bg_editor_upload_image), R.drawable.ic_bg_editor_image),
            Pair(getString(R.string.bg_editor_change_ratio), R.drawable.ic_bg_editor_ratio)
        )
        for ((title, icon) in mainTabs) {
            val tab: TabLayout.Tab = tabLayout.newTab()
            val customTabView: View = LayoutInflater.from(this)
                .inflate(R.layout.layout_edit_screen_custom_tab, null)
            val tabTitle: TextView = customTabView.findViewById(R.id.tab_title)
            val tabIcon: ImageView = customTabView.findViewById(R.id.tab_icon)
            tabTitle.text = title
            tabIcon.setImageResource(icon)
            tab.customView = customTabView
            tabLayout.addTab(tab)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // No need any actions
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        currentBgEditMode = BgEditModes.COLOR_SELECT_MODE
                        ViewUtil.showContent(colorSelectionPage)
                        updateScreenColorSelectMode()
                        lastSelectedTabPosition = tab.position
                    }
                    // lastSelectedTabPosition is not updated here, so it keeps the previous tab.
                    // The mode only switches to IMAGE_EDIT_MODE when an image was already chosen.
                    1 -> {
                        if (selectedBackgroundImageUri != null) {
                            currentBgEditMode = BgEditModes.IMAGE_EDIT_MODE
                        }
                        ViewUtil.showContent(imageSelectionPage)
                        onImageBackgroundClick()
                    }
                    2 -> {
                        ViewUtil.showContent(ratioSelectionPage)
                        lastSelectedTabPosition = tab.position
                    }
                }
                // Runs for every position, including ones not matched above.
                setTabTextStyle(tab, Typeface.BOLD, BackgroundEditorHelper.parseColorFromAttr(this@SaveToGalleryEditScreenActivity, R.attr.co_color_text_primary))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        ViewUtil.hideContentWithGone(colorSelectionPage)
                    }
                    1 -> {
                        ViewUtil.hideContentWithGone(imageSelectionPage)
                    }
                    2 -> {
                        ViewUtil.hideContentWithGone(ratioSelectionPage)
                    }
                }
                setTabTextStyle(tab, Typeface.NORMAL, BackgroundEditorHelper.parseColorFromAttr(this@SaveToGalleryEditScreenActivity, R.attr.co_color_text_secondary))
            }
        })
        // TabLayout auto-selects the first tab added, and that happened before the listener
        // existed. This select() therefore reaches onTabReselected, not onTabSelected, so the bold
        // style is applied explicitly on the next line.
        tabLayout.getTabAt(0)?.select()
        setTabTextStyle(tabLayout.getTabAt(0), Typeface.BOLD, BackgroundEditorHelper.parseColorFromAttr(this@SaveToGalleryEditScreenActivity, R.attr.co_color_text_primary))
    }

    private fun setupViewModel() {
        // Scoped to this activity, so the view model survives configuration changes.
        viewModel = ViewModelProvider(this)[PreviewSaveToGalleryViewModel::class.java]
    }

    private fun shareFinalBitmapToApps() {
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        val photoURI: Uri = FileProvider.getUriForFile(
            this,
            "com.elsadex.instaxBo19.fileprovider",
            tempSavingDirectory
        )
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, photoURI)
            type = "image/*"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        val actionIntent = Intent(this, ShareApplicationSelectionReceiver::class.java)
        // FLAG_MUTABLE lets the system fill in the chosen component when it fires this broadcast.
        // Request code 0 with an equal intent returns the same PendingIntent each time.
        val pendingIntent = PendingIntent.getBroadcast(this, 0, actionIntent, PendingIntent.FLAG_MUTABLE)
        // A null title lets the system use its default chooser title.
        val shareIntent = Intent.createChooser(sendIntent, null, pendingIntent.intentSender)
        activityResultLaunch.launch(shareIntent)
        doClickBlockOrEnable(false, true)
    }

    private fun showImagePicker() {
        when {
            // Android 13 and above use READ_MEDIA_IMAGES; older versions use
            // READ_EXTERNAL_STORAGE. Without the permission no picker opens, only the settings
            // dialog.
            Helper.isAndroidVersion13AndAbove() -> {
                if (Helper.hasPermission(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    // The same code 1002 is passed to the picker and used as the request code.
                    startActivityForResult(ImagePickerActivity.startIntent(this, 1002), 1002)
                } else {
                    showPermissionSettingsDialog(this, BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value)
                }
            }
            else -> {
                if (Helper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startActivityForResult(ImagePickerActivity.startIntent(this, 1002), 1002)
                } else {
                    showPermissionSettingsDialog(this, BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value)
                }
            }
        }
    }

}
