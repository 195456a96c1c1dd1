/*
 * Stores a ViewOwner, or null, on a view under TagKeys.VIEW_OWNER.
 */
package views

import android.view.View

fun View.setViewTag(owner: ViewOwner?) = setTag(TagKeys.VIEW_OWNER, owner)
