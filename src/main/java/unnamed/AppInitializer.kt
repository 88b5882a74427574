package unnamed

import android.app.Application
import com.blankj.utilcode.util.Utils

/** Sets up the libraries the app calls from anywhere (utilcode's SPUtils, ToastUtils, NetworkUtils). */
object AppInitializer {
    @JvmStatic
    fun init(app: Application) {
        Utils.init(app)
    }
}
