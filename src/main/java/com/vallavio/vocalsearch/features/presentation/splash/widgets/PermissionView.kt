/*
 * A LinearLayout that inflates its own row of title, subtitle and check box into itself. It takes
 * the title once from XML. The subtitle, check state and click handling are left for callers to
 * set after construction.
 */
package com.vallavio.vocalsearch.features.presentation.splash.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import io.mobitech.lockscreen.browser.R

/**
 * A permission row: its title (the layout's title attribute), a subtitle and whether it is granted.
 */
class PermissionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val titleText: TextView
    private val subtitleText: TextView
    private val checkBox: CheckBox

    var subtitle: CharSequence?
        get() = subtitleText.text
        set(value) {
            subtitleText.text = value
        }

    init {
        // With attachToRoot true, the inflated views become children of this layout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_permission, this, true)
        titleText = findViewById(R.id.permissionTitle)
        subtitleText = findViewById(R.id.permissionSubtitle)
        checkBox = findViewById(R.id.permissionCheck)
        // Only attributes written in XML are read. Without a title attribute, getString gives null
        // and the title stays empty.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PermissionView)
        titleText.text = attributes.getString(R.styleable.PermissionView_title)
        // The TypedArray goes back to its pool, so it must not be read after this line.
        attributes.recycle()
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun setClickListener(listener: () -> Unit) {
        // Replaces any earlier click listener on the whole row, not only on the check box.
        setOnClickListener { listener() }
    }
}
