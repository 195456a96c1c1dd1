package views

import com.norvelio.bmicalculator.R

/** Resource ids used as view tag keys. */
object TagKeys {
    val VIEW_OWNER = R.id.view_owner
}
