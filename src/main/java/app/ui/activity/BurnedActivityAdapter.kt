/*
 * Binds a list of activity entries to RecyclerView rows. Each row shows the activity name, the
 * duration with a short minutes label, and the calories or a dash. Each row holder looks up its
 * entry at click time from its current adapter position. Row taps and the popup's edit and delete
 * items go to the optional listener, which receives the whole entry or just its id. With no
 * listener, clicks do nothing.
 */
package app.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bmi.ThemeUtils
import localization.AppLocale
import app.menu.PopupMenuHelper
import app.model.ActivityEntry
import com.norvelio.bmicalculator.R

class BurnedActivityAdapter(
    private val context: Context,
    listOfData: List<ActivityEntry>,
    private val listener: ActivityListener?
) : RecyclerView.Adapter<BurnedActivityAdapter.ActivityViewHolder>() {

    /**
     * Set from the constructor; the row count and every bind and click read from it.
     */
    private var items: List<ActivityEntry> = listOfData

    interface ActivityListener {
        fun onActivityClick(entry: ActivityEntry)
        fun onActivityDelete(entryId: Long)
    }

    inner class ActivityViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val activityText: TextView = view.findViewById(R.id.tvActivity)
        val durationText: TextView = view.findViewById(R.id.tvDuration)
        val caloriesText: TextView = view.findViewById(R.id.tvCalories)
        private val container: ConstraintLayout = view.findViewById(R.id.container)
        private val menuButton: AppCompatImageView = view.findViewById(R.id.btnMenu)

        init {
            menuButton.setOnClickListener(this)
            // Tapping anywhere on the row reports the entry the same way as the popup's edit item.
            container.setOnClickListener { listener?.onActivityClick(items[adapterPosition]) }
            ThemeUtils.tintImageView(context, menuButton, R.attr.colorControlNormal)
        }

        override fun onClick(v: View) {
            if (v.id == menuButton.id) {
                val popup = PopupMenu(context, v)
                popup.menuInflater.inflate(R.menu.popup_menu_physical_activity, popup.menu)
                // Returning true marks every menu item as handled, including ids not matched here.
                popup.setOnMenuItemClickListener { item: MenuItem ->
                    when (item.itemId) {
                        R.id.actionEdit -> listener?.onActivityClick(items[adapterPosition])
                        // Delete hands over only the entry id; this adapter's own list is not
                        // changed here.
                        R.id.actionDelete -> listener?.onActivityDelete(items[adapterPosition].id)
                    }
                    true
                }
                PopupMenuHelper.forceShowIcons(popup)
                popup.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        // The parent supplies layout params, while attachToRoot false leaves adding the view to
        // RecyclerView.
        val inflater = LayoutInflater.from(parent.context)
        return ActivityViewHolder(
            inflater.inflate(
                R.layout.item_calories_burned_adapter,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val item = items[position]
        holder.activityText.text =
            ActivityEntry.getActivityName(context, item.activityType)
        // Formatted with the app locale; a duration of 30 becomes 30 followed by the short minutes
        // label.
        holder.durationText.text = String.format(
            AppLocale.locale,
            "%d %s",
            item.duration,
            context.resources.getString(R.string.label_minutes_short)
        )
        // Zero or negative calories show a dash, while 250 shows as 250.
        if (item.calories <= 0) {
            holder.caloriesText.text = "-"
        } else {
            holder.caloriesText.text =
                String.format(AppLocale.locale, "%d", item.calories)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
