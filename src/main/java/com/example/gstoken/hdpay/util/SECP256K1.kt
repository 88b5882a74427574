package com.example.gstoken.hdpay.util

import org.tron.trident.core.key.KeyPair
import org.tron.trident.crypto.tuwenitypes.Bytes32

/** Signs a 32-byte digest with a TRON key pair (trident's SECP256K1 on the pair's raw keys). */
object SECP256K1 {
    @JvmStatic
    fun sign(data: Bytes32, keyPair: KeyPair?): org.tron.trident.crypto.SECP256K1.Signature =
        org.tron.trident.crypto.SECP256K1.sign(data, keyPair!!.rawPair)
}
