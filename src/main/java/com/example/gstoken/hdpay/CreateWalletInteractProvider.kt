package com.example.gstoken.hdpay

import com.example.gstoken.hdpay.util.WalletRepository

object CreateWalletInteractProvider : () -> WalletRepository {

    override fun invoke(): WalletRepository {
        return WalletRepository()
    }
}
