package com.vallavio.vocalsearch.features.presentation.browser.fragment

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatDialog
import app.browser.DefaultBrowserDialogClickListener
import com.vallavio.vocalsearch.databinding.DialogDeafultBrowserBinding
import com.vallavio.vocalsearch.features.presentation.browser.viewmodel.BrowserViewModel

/**
 * Asks to make this app the default browser.
 */
class DefaultBrowserAppDialog(
    context: Context,
    private val viewModel: BrowserViewModel
) : AppCompatDialog(context) {

    private val binding = DialogDeafultBrowserBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.buttonCancel.setOnClickListener(DefaultBrowserDialogClickListener(this, 0))
        binding.buttonSelect.setOnClickListener(DefaultBrowserDialogClickListener(this, 1))
    }

    /**
     * Select opens the system's default-apps settings; Select, or "don't ask again", ends the
     * prompt for good. The dialog closes either way.
     */
    fun sendResult(select: Boolean) {
        if (select) {
            context.startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
        }
        if (select || binding.checkBoxNotAsk.isChecked) {
            viewModel.resetDefaultApp()
        }
        dismiss()
    }
}
