package com.example.gstoken

import com.example.gstoken.hdpay.PayMainActivity
import unnamed.Callable2

object HomeFragmentCreator : Callable2<PayMainActivity> {
    /**
     * Each call returns a new PayMainActivity; no instance is kept here.
     */
    override fun invoke(): PayMainActivity {
        return PayMainActivity()
    }
}
