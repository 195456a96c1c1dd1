/*
 * Lets the user pick weight and height units and, on Save, stores them in UserProfile and posts
 * UnitsChangedEvent on the default EventBus. The init block registers this object on every option
 * before checking the stored ones. Those initial checks therefore pass through onCheckedChanged
 * and fill the two selection fields. show() then reloads both fields from settings, and Save
 * writes them back; Cancel just dismisses.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.norvelio.bmicalculator.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.UnitsDialogBinding
import events.UnitsChangedEvent
import data.UserProfile
import org.greenrobot.eventbus.EventBus

// Unit codes: the three height options (A, B, C) are the weight units 40 kg, 41 lb, 42 st+lb;
// the two weight options are the height units 44 cm, 43 ft+in.
class UnitsDialog(private val context: Context) : CompoundButton.OnCheckedChangeListener {
    private val binding: UnitsDialogBinding = UnitsDialogBinding.inflate(LayoutInflater.from(context))
    private val settings: UserProfile = UserProfile(context)
    private lateinit var dialog: AlertDialog
    /**
     * These hold the pending unit codes between toggles and Save; each is 0 until set.
     */
    private var selectedWeightUnit = 0
    private var selectedHeightUnit = 0

    init {
        binding.weightOptionA.setOnCheckedChangeListener(this)
        binding.weightOptionB.setOnCheckedChangeListener(this)
        binding.heightOptionA.setOnCheckedChangeListener(this)
        binding.heightOptionB.setOnCheckedChangeListener(this)
        binding.heightOptionC.setOnCheckedChangeListener(this)
        // A stored code outside 40–42 checks no option; show() still loads that code, so Save
        // writes it back unchanged.
        when (settings.weightUnit) {
            40 -> binding.heightOptionA.apply { isChecked = true }
            41 -> binding.heightOptionB.apply { isChecked = true }
            42 -> binding.heightOptionC.apply { isChecked = true }
        }
        when (settings.heightUnit) {
            // Option A maps to 44 and B to 43, as in onCheckedChanged.
            44 -> binding.weightOptionA.apply { isChecked = true }
            43 -> binding.weightOptionB.apply { isChecked = true }
        }
    }

    /**
     * Both units are written whether or not they changed, then one event is posted. The
     * builder-set button closes the dialog after this handler runs.
     */
    private fun saveUnits(dialogInterface: DialogInterface, which: Int) {
        settings.weightUnit = selectedWeightUnit
        settings.heightUnit = selectedHeightUnit
        EventBus.getDefault().post(UnitsChangedEvent())
    }

    private fun dismissDialog(dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()

    fun show() {
        // Reloading from settings makes an untouched dialog save exactly the stored values.
        selectedWeightUnit = settings.weightUnit
        selectedHeightUnit = settings.heightUnit
        dialog = MaterialAlertDialogBuilder(context).setTitle(R.string.label_units_of_measurements).setView(binding.root)
            .setPositiveButton(context.resources.getString(R.string.button_save)) { dialogInterface: DialogInterface, i: Int -> saveUnits(dialogInterface, i) }
            .setNegativeButton(context.resources.getString(R.string.button_cancel)) { dialogInterface: DialogInterface, i: Int -> dismissDialog(dialogInterface, i) }
            .create()
        dialog.show()
    }

    /**
     * Only events where an option becomes checked update a field; unchecking is ignored. For
     * example, checking heightOptionB sets selectedWeightUnit to 41 and leaves selectedHeightUnit
     * as it was.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        if (compoundButton.id == binding.heightOptionA.id && checked) {
            selectedWeightUnit = 40
        }
        if (compoundButton.id == binding.heightOptionB.id && checked) {
            selectedWeightUnit = 41
        }
        if (compoundButton.id == binding.heightOptionC.id && checked) {
            selectedWeightUnit = 42
        }
        if (compoundButton.id == binding.weightOptionA.id && checked) {
            selectedHeightUnit = 44
        }
        if (compoundButton.id == binding.weightOptionB.id && checked) {
            selectedHeightUnit = 43
        }
    }
}
