package unnamed

import com.blankj.utilcode.util.SPUtils

object NetConfig {
    /**
     * The "mainnet" setting (toggled in the network picker); false, the test networks, until set.
     */
    val main: Boolean
        get() = SPUtils.getInstance().getBoolean("mainnet", false)
}
