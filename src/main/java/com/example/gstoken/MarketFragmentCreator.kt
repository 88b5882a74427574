/*
 * A function object that returns a newly constructed MarketFragment on every call.
 */
package com.example.gstoken

import unnamed.MarketFragment

object MarketFragmentCreator : () -> MarketFragment {
    override fun invoke(): MarketFragment {
        return MarketFragment()
    }
}
