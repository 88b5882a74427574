package unnamed

import com.blankj.utilcode.util.SPUtils as SpUtils

object NetConfig {
    /**
     * The "mainnet" setting (toggled in the network picker); false, the test networks, until set.
     */
    val main: Boolean
        get() = SpUtils.getInstance().getBoolean("mainnet", false)
}
