package unnamed

import com.example.gstoken.hdpay.bean.LinkBean

/** The networks picked in DialogHelper.selectDialog. */
fun interface ListCallback {
    fun callBack(list: MutableList<LinkBean>)
}
