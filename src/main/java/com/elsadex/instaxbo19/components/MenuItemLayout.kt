/*
 * Custom RelativeLayout that shows a menu entry as an icon, background image, arrow indicator and
 * upper-cased title, and switches their images and text colour between a selected and an
 * unselected look. The constructor reads styled attributes into backing fields and inflates its
 * child layout into itself. onFinishInflate then looks up the child views and draws the first
 * state. Most setters store their value and call updateIconAndText, which redraws everything from
 * the backing fields.
 */
package com.elsadex.instaxbo19.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elsadex.instaxbo19.R

import java.util.Locale

import kotlin.jvm.JvmOverloads

class MenuItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var iconView: ImageView? = null
    private var backgroundImage: ImageView? = null
    private var imgArrowIndicator: ImageView? = null
    private var titleTextView: TextView? = null
    private var _title = ""
    /**
     * Backing fields start at fixed numeric defaults, and the init block keeps each one when the
     * matching attribute is absent from the XML.
     */
    private var _iconSelected = 2131820544

    private var _iconUnSelected = 2131820544
    private var _selectedBackgroundImage = 2131231405
    private var _tabMenuSelectedArrow = 2131231401
    private var _isMenuSelected = false
    var iconSelected: Int
        get() = _iconSelected
        set(iconSelected) {
            _iconSelected = iconSelected
            updateIconAndText()
        }
    var iconUnSelected: Int
        get() = _iconUnSelected
        set(iconSelected) {
            _iconUnSelected = iconSelected
            updateIconAndText()
        }
    var selectedBackgroundImage: Int
        get() = _selectedBackgroundImage
        set(_selectedBackgroundImage) {
            this._selectedBackgroundImage = _selectedBackgroundImage
        }
    var tabMenuSelectedArrow: Int
        get() = _tabMenuSelectedArrow
        set(iconSelected) {
            _tabMenuSelectedArrow = iconSelected
            updateIconAndText()
        }
    var title: String
        get() = _title
        set(title) {
            _title = title
            updateIconAndText()
        }

    fun setMenuSelected(_isSelected: Boolean) {
        _isMenuSelected = _isSelected
        updateIconAndText()
    }

    fun isMenuSelected(): Boolean {
        return _isMenuSelected
    }

    /**
     * Before onFinishInflate all the views are null, so calls made then only change state. The
     * title is set whenever titleTextView exists, but images and colours change only when iconView
     * was found.
     */
    private fun updateIconAndText() {
        titleTextView?.let {
            it.text = _title.uppercase(Locale.getDefault())
        }
        if (isMenuSelected()) {
            iconView?.let {
                it.setImageResource(iconSelected)
                backgroundImage?.setImageResource(selectedBackgroundImage)
                imgArrowIndicator?.setImageResource(tabMenuSelectedArrow)
                titleTextView?.setTextColor(Color.BLACK)
            }
        } else {
            iconView?.let {
                it.setImageResource(iconUnSelected)
                // The unselected state does not clear the background and arrow. It sets both to
                // the same fixed resource and gives the title a fixed colour.
                backgroundImage?.setImageResource(2131100610)
                imgArrowIndicator?.setImageResource(2131100610)
                titleTextView?.setTextColor(
                    ContextCompat.getColor(
                        getContext(),
                        2131100568
                    )
                )
            }
        }
    }

    /**
     * By now the layout inflated in init is attached, so the child views can be found here and the
     * stored state shown for the first time.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        iconView = findViewById(R.id.iconView)
        titleTextView = findViewById(R.id.titleTextView)
        backgroundImage = findViewById(R.id.backgroundImage)
        imgArrowIndicator = findViewById(R.id.img_arrow_indicator)
        updateIconAndText()
    }

    init {
        // Styleable indices: 0 selected icon, 1 unselected icon, 2 initial selection,
        // 3 selected background, 4 selected arrow, 5 title
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.MenuItemLayout, defStyleAttr, 0)
        _isMenuSelected = styledAttrs.getBoolean(2, isMenuSelected())
        _iconSelected = styledAttrs.getResourceId(
            0, _iconSelected
        )
        _iconUnSelected = styledAttrs.getResourceId(
            1, _iconUnSelected
        )

        _tabMenuSelectedArrow = styledAttrs.getResourceId(
            4, _tabMenuSelectedArrow
        )
        _selectedBackgroundImage = styledAttrs.getResourceId(
            3, _selectedBackgroundImage
        )
        _title = styledAttrs.getString(5) ?: ""
        // The TypedArray must be recycled after every value is read, so styledAttrs must not be
        // used past this point.
        styledAttrs.recycle()
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates the child layout with this view as parent and attaches it, so the children
        // exist before onFinishInflate runs.
        inflater.inflate(2131624192, this)
    }
}
