/*
 * A view model with no members of its own beyond BaseViewModel.
 */
package unnamed

import com.example.lovemallbase.kotlinextend.BaseViewModel

class ImportViewModel : BaseViewModel() {
}
