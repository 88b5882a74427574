package com.example.gstoken

import com.example.gstoken.hdpay.PayMainActivity

object HomeFragmentCreator : () -> PayMainActivity {
    /**
     * Each call returns a new PayMainActivity; no instance is kept here.
     */
    override fun invoke(): PayMainActivity {
        return PayMainActivity()
    }
}
