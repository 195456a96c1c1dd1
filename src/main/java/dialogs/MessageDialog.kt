/*
 * Shows a titled message in a dialog with a single OK button, and can run a callback when it
 * closes. show() puts the text into the inflated layout, builds and shows the dialog, and
 * registers the dismiss listener. Because the callback hangs on dismissal rather than on the
 * button, it runs however the dialog is closed.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.norvelio.bmicalculator.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import callbacks.ConsentCallback
import databinding.MessageDialogBinding

class MessageDialog(
    private val context: Context,
    private val title: String,
    private val text: String,
    private val dismissCallback: ConsentCallback?
) {

    private val binding: MessageDialogBinding = MessageDialogBinding.inflate(LayoutInflater.from(context))
    private lateinit var dialog: AlertDialog

    private fun closeDialog(dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()

    private fun onDialogDismissed(dialogInterface: DialogInterface) = dismissCallback?.invoke()

    fun show() {
        binding.message.text = text

        val builder = MaterialAlertDialogBuilder(context).setTitle(title).setView(binding.root)
        // The single OK button sits in the negative slot and only dismisses; any follow-up work
        // happens in the dismiss listener.
        builder.setNegativeButton(context.resources.getString(R.string.button_ok)) { dialog, which -> closeDialog(dialog, which) }
        builder.setOnDismissListener { dialogInterface -> onDialogDismissed(dialogInterface) }
        dialog = builder.create()
        dialog.show()
    }
}
