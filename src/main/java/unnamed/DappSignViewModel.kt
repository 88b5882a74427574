/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package unnamed

import com.example.lovemallbase.kotlinextend.BaseViewModel

class DappSignViewModel : BaseViewModel()
