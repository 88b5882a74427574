package com.example.gstoken.hdpay

import com.example.gstoken.hdpay.util.WalletRepository

import unnamed.Callable2

object CreateWalletInteractProvider : Callable2<WalletRepository> {

    override fun invoke(): WalletRepository {
        return WalletRepository()
    }
}
