package com.example.gstoken

import unnamed.Callable2
import unnamed.MarketFragment

object MarketFragmentCreator : Callable2<MarketFragment> {
    /**
     * Each call builds a new MarketFragment; no instance is kept or reused.
     */
    override fun invoke(): MarketFragment {
        return MarketFragment()
    }
}
