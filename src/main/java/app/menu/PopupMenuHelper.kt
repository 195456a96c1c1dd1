package app.menu

import android.annotation.SuppressLint
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu

object PopupMenuHelper {

    /** Popup menus hide item icons unless told otherwise. */
    @SuppressLint("RestrictedApi")
    fun forceShowIcons(popup: PopupMenu) {
        (popup.menu as? MenuBuilder)?.setOptionalIconsVisible(true)
    }
}
