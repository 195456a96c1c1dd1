/*
 * One map from key to SavedStateHandle per ViewModelStoreOwner: the extension property reads the
 * holder from the owner's store under a fixed key, so its factory runs only when none is stored
 * yet.
 */
package androidx.lifecycle

/** Keeps the SavedStateHandles of one ViewModelStoreOwner by key, across configuration changes. */
internal class SavedStateHandlesVM : ViewModel() {
    val handles = mutableMapOf<String, SavedStateHandle>()
}

internal val ViewModelStoreOwner.savedStateHandlesVM: SavedStateHandlesVM
    get() = ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SavedStateHandlesVM() as T
    }).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
