/*
 * Sorts ElectedBean items by total in descending order, because o2 is compared before o1; each
 * total becomes a BigDecimal, passes through UnitConverter.getBan with 18, and compares as a
 * double.
 */
package com.example.gstoken.market.fragment

import com.example.gstoken.hdpay.bean.ElectedBean
import com.example.gstoken.hdpay.util.UnitConverter
import java.math.BigDecimal
import kotlin.comparisons.compareValues

class TotalComparator :Comparator<ElectedBean> {
    override fun compare(o1: ElectedBean, o2: ElectedBean): Int {
        compareValues(UnitConverter.getBan(BigDecimal(o2.total),18).toDouble(),
            UnitConverter.getBan(BigDecimal(o1.total),18).toDouble()).apply {
            return this
        }
    }
}
