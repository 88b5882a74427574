/*
 * Ranks ElectedBean entries for sorting by comparing their totals after UnitConverter.getBan
 * scaling with 18 decimals.
 */
package com.example.gstoken.market.fragment

import com.example.gstoken.hdpay.bean.ElectedBean
import com.example.gstoken.hdpay.util.UnitConverter
import java.math.BigDecimal

// Orders elected nodes by total, largest first.
class BalanceComparator : Comparator<ElectedBean> {
    override fun compare(o1: ElectedBean, o2: ElectedBean): Int {
        // Passing o2 before o1 reverses natural order; totals compare as Doubles.
        return compareValues(UnitConverter.getBan(BigDecimal(o2.total), 18).toDouble(), UnitConverter.getBan(BigDecimal(o1.total), 18).toDouble())
    }

}
