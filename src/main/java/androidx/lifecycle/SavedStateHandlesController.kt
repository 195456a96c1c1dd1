/*
 * Keeps the saved state of each handle held by the view model under one registry key: restoreState
 * pulls the combined bundle once, consumeRestoredState hands out and removes each key's
 * sub-bundle, and saveState rebuilds the combined bundle from the unclaimed entries plus the live
 * handles.
 */
package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class SavedStateHandlesController(
    private val savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {
    
    private val handlesViewModel by lazy {
        viewModelStoreOwner.savedStateHandlesVM
    }
    
    private fun getViewModel(): SavedStateHandlesVM {
        return handlesViewModel
    }
    private var restoredState: Bundle? = null
    private var initialized = false
    
    fun consumeRestoredState(key: String): Bundle? {
        restoreState()
        val result = restoredState?.getBundle(key)
        restoredState?.remove(key)
        if (restoredState?.isEmpty == true) {
            restoredState = null
        }
        return result
    }
    
    fun restoreState() {
        if (initialized) return

        // The registry returns a key's bundle only once, so a null result keeps whatever was left
        // over from the previous cycle.
        restoredState = savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider") ?: restoredState
        initialized = true
        getViewModel()
    }
    
    override fun saveState(): Bundle {
        val result = Bundle()
        restoredState?.let { result.putAll(it) }

        for ((key, value) in getViewModel().handles) {
            val savedState = value.savedStateProvider().saveState()
            // Handles whose provider returns the shared empty bundle are left out of the result.
            if (savedState != Bundle.EMPTY) {
                result.putBundle(key, savedState)
            }
        }

        // Clearing the flag lets the next restoreState call consume from the registry again.
        initialized = false
        return result
    }
}
