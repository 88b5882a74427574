package com.example.gstoken

import com.example.gstoken.hdpay.PayMainFragment
import unnamed.Callable2

object HomeFragmentCreator : Callable2<PayMainFragment> {
    /**
     * Each call returns a new PayMainFragment; no instance is kept here.
     */
    override fun invoke(): PayMainFragment {
        return PayMainFragment()
    }
}
