package com.example.gstoken.hdpay

import com.example.gstoken.api.GsContractApi
import unnamed.ICallable

object Web3jInitializer : ICallable {


    /**
     * Each call builds a new GsContractApi, and nothing is cached here.
     */
    override fun invoke(): GsContractApi {

        return GsContractApi(true)


    }
}
