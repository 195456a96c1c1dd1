/*
 * Lets the user enter a duration and pick an activity type, either for a new entry or to edit a
 * given one. show() fills the spinner, pre-fills the fields from the entry if there is one, and
 * builds the dialog. After showing it, show() replaces the Save button's click handling, so
 * invalid input keeps the dialog open. onSaveClicked validates the input and builds a fresh
 * ActivityEntry. It then either writes the entry itself when editing, keeping the old id, or
 * passes it to the listener when it is new.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.norvelio.bmicalculator.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.data.EntryWriter
import databinding.PhysicalActivityDialogBinding
import data.InputParser
import app.model.ActivityEntry

class PhysicalActivityDialog(
    private val context: Context,
    private val listener: Listener?,
    private val entry: ActivityEntry?
) : AdapterView.OnItemSelectedListener {

    private val binding: PhysicalActivityDialogBinding = PhysicalActivityDialogBinding.inflate(LayoutInflater.from(context))
    private lateinit var dialog: AlertDialog

    /**
     * Labels are added in ACTIVITY_NAME_RES order, so a spinner position also indexes
     * ACTIVITY_TYPES on save and when pre-selecting; both arrays must stay aligned by index.
     */
    private fun populateSpinner() {
        val activities = Array(ActivityEntry.ACTIVITY_NAME_RES.size) { "" }
        for (i in ActivityEntry.ACTIVITY_NAME_RES.indices) {
            activities[i] = context.resources.getString(ActivityEntry.ACTIVITY_NAME_RES[i])
        }
        val spinnerAdapter = ArrayAdapter(context, R.layout.item_spinner_simple_dropdown, activities)
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_simple_dropdown)
        binding.spinner.adapter = spinnerAdapter
    }

    /**
     * Selection events do nothing; the chosen type is read from selectedItemPosition only when
     * Save is pressed.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) = Unit // do nothing

    override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit // do nothing

    private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    private fun onSaveClicked(origin: View) {
        if (validateInput()) {
            // The text is parsed as a double and truncated toward zero, so "12.9" is stored as 12.
            val value = InputParser.parseDouble(binding.input).toInt()
            val activityType = ActivityEntry.ACTIVITY_TYPES[binding.spinner.selectedItemPosition]
            val activityEntry = ActivityEntry()
            activityEntry.duration = value
            activityEntry.activityType = activityType
            // When editing, the entry goes straight to EntryWriter with the original id and the
            // listener is not called. For a new entry only the listener receives it and nothing is
            // written here.
            if (this.entry != null) {
                activityEntry.id = this.entry.id
                EntryWriter.save(context, activityEntry)
            } else listener?.onSaved(activityEntry)
            // The dialog must be closed explicitly here, because the custom click listener on the
            // Save button stops the automatic dismiss.
            dialog.dismiss()
        }
    }

    private fun validateInput(): Boolean {
        val errorMessage = context.resources.getString(R.string.msg_invalid_input)
        val activityInputLayout = binding.inputLayout
        // Any earlier error is cleared first, so a valid retry removes the old message before the
        // check runs.
        activityInputLayout.isErrorEnabled = false
        // Rejects blank text and any value whose whole minutes are zero or below.
        if (InputParser.parseDouble(binding.input).toInt() <= 0 || binding.input.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.inputLayout.isErrorEnabled = true
            binding.inputLayout.error = null
            binding.inputLayout.error = errorMessage
            return false
        }
        return true
    }

    fun show() {
        populateSpinner()
        val activityEntry = this.entry
        if (activityEntry != null) {
            binding.input.setText(activityEntry.duration.toString())
            val activityTypesCount: Int = ActivityEntry.ACTIVITY_TYPES.size
            // The loop does not stop at a match, so with duplicate types the last match wins. If
            // nothing matches, the spinner keeps its default position.
            for (i in 0 until activityTypesCount) {
                if (activityEntry.activityType == ActivityEntry.ACTIVITY_TYPES[i]) {
                    binding.spinner.setSelection(i)
                }
            }
        }
        dialog = MaterialAlertDialogBuilder(context).setView(binding.root)
            .setTitle(R.string.label_section_list_of_physical_activities)
            .setPositiveButton(context.resources.getString(R.string.button_save), null)
            .setNegativeButton(context.resources.getString(R.string.button_cancel)) { dialogInterface: DialogInterface, which: Int -> dismissDialog(dialogInterface, which) }
            .create()
        dialog.show()
        // getButton returns the button only once the dialog has been shown, so this must follow
        // show().
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.setOnClickListener { view: View -> onSaveClicked(view) }
    }

    interface Listener {
        fun onSaved(activityEntry: ActivityEntry)
    }
}
