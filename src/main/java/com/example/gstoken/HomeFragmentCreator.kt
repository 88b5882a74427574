package com.example.gstoken

import com.example.gstoken.hdpay.PayMainFragment

object HomeFragmentCreator : () -> PayMainFragment {
    /**
     * Each call returns a new PayMainFragment; no instance is kept here.
     */
    override fun invoke(): PayMainFragment {
        return PayMainFragment()
    }
}
