/*
 * Adds no state or behaviour of its own to BaseViewModel.
 */
package unnamed

import com.example.lovemallbase.kotlinextend.BaseViewModel

class SeeImportViewModel : BaseViewModel() {
}
