package unnamed

import com.example.lovemallbase.kotlinextend.BaseViewModel

//描述：默认的ViewModel
class DefaultViewModel : BaseViewModel() {
}
