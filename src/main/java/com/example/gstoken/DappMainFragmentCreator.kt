/*
 * A no-argument function object that builds a fresh DappMainFragment on every call.
 */
package com.example.gstoken

import com.example.gstoken.dapp.fragment.DappMainFragment

object DappMainFragmentCreator : () -> DappMainFragment {
    override fun invoke(): DappMainFragment {
        return DappMainFragment()
    }
}
