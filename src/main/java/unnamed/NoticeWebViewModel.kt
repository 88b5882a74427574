/*
 * A view model that adds no members to BaseViewModel.
 */
package unnamed

import com.example.lovemallbase.kotlinextend.BaseViewModel

class NoticeWebViewModel : BaseViewModel() {
}
