/*
 * Collects a token contract address, symbol and decimals, then posts them in an AddTokenEvent and
 * closes the screen. The address can be prefilled from intent extras or typed in. At 42 characters
 * it looks the token up through getGCTokeninfo with the "type" extra, and at 34 characters through
 * getTrxTokeninfo. Observers on the view model's LiveData fill the symbol and decimals fields from
 * whichever lookup answers. Only the TRON path sets tokenLogo, so other tokens are sent with an
 * empty logo.
 */
package com.example.gstoken.hdpay

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.event.AddTokenEvent
import com.example.lovemallbase.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityAddTokenBinding

class AddTokenActivity : BaseActivity<ActivityAddTokenBinding, AddTokenViewModel>() {
    var tokenLogo = ""
    override fun addObserver() {
        super.addObserver()
        mViewModel.sendLive.observe(this){
            if (it !=null && !it.isEmpty()){
                // A result whose symbol equals the current chain's own coin is refused with a
                // toast, and the fields stay unchanged.
                if (it[0].symbol==RetrofitClient.getCoin(RetrofitClient.getChainId())){
                    ToastUtils.showShort(getString(R.string.qingshurukuozhanziduan))
                }else{
                    // Only ERC20 results fill the fields; any other type is named in the pay_167
                    // toast.
                    if (it[0].tokenType == "ERC20"){
                        mBinding.etAccuracy.setText(it[0].divisor)
                        mBinding.etCoin.setText(it[0].symbol)
                    }else{
                        ToastUtils.showShort(String.format(getString(R.string.pay_167),it[0].tokenType))
                    }
                }
            }
        }
        mViewModel.sendTrxLive.observe(this){
            if (it !=null && !it.isEmpty()){
                // This path checks for lowercase trc20, while the check above uses uppercase
                // ERC20.
                if (it[0].tokenInfo.tokenType == "trc20") {
                    mBinding.etAccuracy.setText(it[0].tokenInfo.tokenDecimal.toString())
                    mBinding.etCoin.setText(it[0].tokenInfo.tokenAbbr)
                    tokenLogo = it[0].tokenInfo.tokenLogo
                }else{
                    ToastUtils.showShort(String.format(getString(R.string.pay_167),it[0].tokenInfo.tokenType))
                }
            }
        }
        mViewModel.symbolLive.observe(this){
            if (it !=null){
                // Expects "symbol,decimals", so "USDT,6" puts 6 in the accuracy field and USDT in
                // the coin field.
                val symbolAndDecimals = it.split(",")
                mBinding.etAccuracy.setText(symbolAndDecimals[1])
                mBinding.etCoin.setText(symbolAndDecimals[0])
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            // Prefill needs a non-empty contract extra, and a missing decimals extra becomes 0.
            // The text watcher is attached later, so this prefill does not start a lookup.
            if (!TextUtils.isEmpty(intent.getStringExtra("contract"))) {
                etAddress.setText(intent.getStringExtra("contract"))
                etCoin.setText(intent.getStringExtra("symbol"))
                etAccuracy.setText(intent.getIntExtra("decimals", 0).toString())
            }
            btnConfirm.setOnClickListener {
                if (etAccuracy.text.isEmpty() || etAddress.text.isEmpty() || etCoin.text.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.qingshurutianxiexianggang))
                    return@setOnClickListener
                }
                // && binds tighter than ||, so an address of exactly 42 or exactly 34 characters
                // is accepted.
                if (etAddress.text.isNotEmpty() && etAddress.text?.length == 42 || etAddress.text?.length == 34) {
                    // The coin text fills both the second and third event arguments, and accuracy
                    // is parsed to an Int.
                    EventBus.getDefault().post(AddTokenEvent(etAddress.text.toString(),etCoin.text.toString(),etCoin.text.toString(),etAccuracy.text.toString().toInt(),tokenLogo))
                    finish()
                }else{
                    ToastUtils.showShort(getString(R.string.qingshurudizhi))
                }
            }
            etAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 42 characters: EVM contract address; 34 characters: TRON address
                    if (etAddress.text?.isNotEmpty() == true && etAddress.text?.length == 42 ) {
                        // Runs on every edit that leaves exactly 42 characters, so deleting and
                        // retyping a character requests the info again.
                        mViewModel.getGCTokeninfo(etAddress.text.toString(),intent.getStringExtra("type")?:"")
                    }else if(etAddress.text?.isNotEmpty() == true && etAddress.text?.length == 34 ) {
                        mViewModel.getTrxTokeninfo(etAddress.getText().toString().trim())
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_token
    }

    override fun getViewModelClass(): Class<AddTokenViewModel> {
        return AddTokenViewModel::class.java
    }

    override fun getVariableId(): Int {
        return -1
    }
}
