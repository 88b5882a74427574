package com.example.gstoken.assets

import com.example.gstoken.FreshDatabase
import com.example.gstoken.hdpay.PayMainViewModel
import com.example.gstoken.hdpay.bean.Token
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The home fragment is still staged, so its balance rows are built here from what its view model
 * posts, and summed as its countNum does.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBalancesTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    @Test
    fun fiatTotalIsTheSumOfBalanceTimesPriceOfTheRows() {
        val standIns = startStandIns()
        try {
            useSepoliaWallet(usdt())
            val vm = PayMainViewModel()
            vm.getBan(WALLET)
            waitUntil { vm.bLive.value != null }
            val main = Token(TokenInfo(WALLET, "", "ETH", "ETH", "", 18),
                UnitConverter.getBan(vm.bLive.value!!, 18), "0.000000")
            vm.getMainTokenPrice(main)
            vm.getTKBan(usdt())
            waitUntil { vm.mainPriceLive.value != null && vm.bTKLive.value != null }
            val token = vm.bTKLive.value!!
            vm.getTokenPrice(SEPOLIA_USDT, "11155111")
            waitUntil { vm.tkPriceLive.value != null }
            token.usd = vm.tkPriceLive.value!!.single { it.address.equals(SEPOLIA_USDT, true) }.price_usd

            assertEquals("5.000000", main.balance)
            assertEquals("3150.25", main.usd)
            val total = listOf(main, token).fold(BigDecimal.ZERO) { sum, row ->
                sum.add(BigDecimal(UnitConverter.getTokenPrice(row.balance, row.usd)))
            }
            // 5 ETH at 3150.25 plus the token row at its price.
            assertEquals(BigDecimal("15751.25").add(BigDecimal(token.balance).multiply(BigDecimal(token.usd))).toDouble(),
                total.toDouble(), 0.01)
        } finally {
            standIns.stop()
        }
    }
}
