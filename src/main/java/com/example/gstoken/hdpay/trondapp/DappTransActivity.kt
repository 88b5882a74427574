/*
 * Shows a TRON transaction requested by a DApp so the user can confirm it. The code reads the
 * order bean and an encrypted key from the intent, then rebuilds either a plain TRX transfer or a
 * smart-contract call with the trident ApiWrapper on a background coroutine. It then fills a pager
 * with a details tab and, for contract calls, a decoded-data tab. The rebuilt transaction is kept
 * in tx (transfer) or txChain (contract call), and estimateBandwidth and orders read whichever one
 * is set. Confirming requires the MD5 of the typed password to match the intent's "password" extra
 * before RESULT_OK is returned.
 */
package com.example.gstoken.hdpay.trondapp

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.TRXTokenBean
import com.example.gstoken.hdpay.bean.TronDappOrderBean
import com.example.gstoken.hdpay.util.AesCipher
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.base.BaseActivity
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.launch
import org.bouncycastle.jcajce.provider.digest.SHA256
import org.tron.trident.abi.FunctionEncoder
import org.tron.trident.abi.TypeReference
import org.tron.trident.abi.datatypes.Address
import org.tron.trident.abi.datatypes.Bool
import org.tron.trident.abi.datatypes.Function
import org.tron.trident.abi.datatypes.Type
import org.tron.trident.abi.datatypes.generated.Uint256
import org.tron.trident.core.ApiWrapper
import org.tron.trident.core.contract.Contract
import org.tron.trident.core.contract.Trc20Contract
import org.tron.trident.core.transaction.TransactionBuilder
import org.tron.trident.proto.Chain
import org.tron.trident.proto.Common
import org.tron.trident.proto.Response
import org.tron.trident.utils.Base58Check
import unnamed.AbiParser
import unnamed.ActivityDappTransBinding
import unnamed.CopyableInfoFragment
import unnamed.DappTransDetailsFragment
import unnamed.DialogCallback
import unnamed.DialogHelper
import kotlinx.coroutines.GlobalScope
import unnamed.Md5Utils
import unnamed.HexUtils
import unnamed.ImageUtils
import com.blankj.utilcode.util.GsonUtils
import unnamed.MnemonicHelper

class DappTransActivity : BaseActivity<ActivityDappTransBinding, DappTransViewModel>() {
  private lateinit var wrapper: ApiWrapper
  /**
   * Loaded in the coroutine before txContract runs; buildContractCall and callWithoutBroadcast
   * dereference it with !!, so that order must hold.
   */
  private var contract: Contract? = null
  /**
   * Set only on the transfer path; it stays null if createTransfer fails.
   */
  var tx: Response.TransactionExtention? = null
  /**
   * Set only on the contract path, and only when call data is non-empty.
   */
  var txChain: Chain.Transaction? = null
  /**
   * Taken from the order's raw_data.fee_limit and applied to the rebuilt contract call.
   */
  var feeLimit: Long = 0

  lateinit var dappTransDetailsFragment: DappTransDetailsFragment
  var contractName: String = ""
  var functionStr: String = ""
  var fromAddress: String = ""
  var toAddress: String = ""
  var functionSelector: String = ""
  /**
   * getCount and getPageTitle read this list, so removing an entry removes a page.
   */
  var tab: MutableList<String> = mutableListOf()
  override fun addObserver() {
    super.addObserver()
    // Only the first token entry's logo is used; a null or empty list leaves the logo unchanged.
    mViewModel.sendTrxLive.observe(this){ list ->
      if (list==null||list.isEmpty()){
        return@observe
      }
      val tronTokenData = list[0]
      val avatar = tronTokenData.tokenInfo.tokenLogo?:""
      ImageUtils.loader(this,avatar, mBinding.logo)

    }
    mViewModel.energyLive.observe(this) { energyData ->
      if (energyData != null && ::dappTransDetailsFragment.isInitialized) {
        dappTransDetailsFragment.showFee(energyData.energy_used.toString())
      }
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_dapp_trans
  }

  override fun getVariableId(): Int {
    return -1
  }


  fun createTransfer(
    fromAddress: String,
    toAddress: String,
    amount: BigInteger?
  ): Response.TransactionExtention? {
    try {
      // A null amount becomes zero. BigInteger.toLong keeps only the low 64 bits. Any exception
      // becomes a toast and a null return, so tx stays null.
      return wrapper.transfer(fromAddress, toAddress, (amount ?: BigInteger.ZERO).toLong())
    } catch (e: Exception) {
      ToastUtils.showShort("${getString(R.string.abi_parsing_failed)}\n${e.message}")
      return null
    }
  }

  /**
   * Uses the serialized size of the transaction with constant results or ret cleared, plus 64
   * bytes. For example, 200 bytes gives 264. tx is checked before txChain, and null means neither
   * was built.
   */
  fun estimateBandwidth(): Long? {
    if (tx != null) {
      return ((tx!!.toBuilder().clearConstantResult().build().serializedSize) + 64).toLong()
    }
    if (txChain != null) {
      return ((txChain!!.toBuilder().clearRet().build().serializedSize) + 64).toLong()
    }
    return null
  }

  override fun initView(savedInstanceState: Bundle?) {
    val detailsTitle = getString(R.string.pay_134)
    val dataTitle = getString(R.string.pay_250)
    tab = mutableListOf(detailsTitle, dataTitle)
    showLoading()
    wrapper =
      UnitConverter.getTRXApi(AesCipher.decrypt(intent.getStringExtra("privateKey"), MnemonicHelper.KEY))
    functionSelector = intent.getStringExtra("functionSelectot") ?: ""

    val responseData = intent.getSerializableExtra("bean") as TronDappOrderBean

    var amount = 0L
    // Only the first contract entry of raw_data is read.
    val value = (responseData.`object`.raw_data.contract[0]).parameter.value
    // A non-zero transfer amount wins; otherwise call_value is used. If both are zero, the amount
    // line is hidden.
    amount = if (value.amount == 0L) {
      value.call_value
    } else {
      value.amount
    }
    fromAddress = value.owner_address
    val callData = value.data
    feeLimit = responseData.`object`.raw_data.fee_limit
    // Whether the call is a contract call depends only on the presence of call data, not on
    // contract_address.
    val isContract = callData != null
    // to_address is preferred over contract_address. Both addresses arrive as hex and are
    // converted to Base58Check below.
    toAddress = value.to_address ?: value.contract_address
    fromAddress = Base58Check.bytesToBase58(HexUtils.hexToBytes(fromAddress))
    toAddress = Base58Check.bytesToBase58(HexUtils.hexToBytes(toAddress))


    if (amount == 0L) {
      mBinding.tvAmount.visibility = View.GONE
    }
    if (isContract) {
      mBinding.tvType.text = getString(R.string.call_contract)
    }
    // Network work runs on this background coroutine; every view change is posted back with
    // ThreadUtils.runOnUiThread.
    GlobalScope.launch {
      val result = runCatching {
        if (isContract && !TextUtils.isEmpty(value.contract_address)) {
          contract = wrapper.getContract(toAddress)
          val trc20 = Trc20Contract(contract, fromAddress, wrapper)
          mViewModel.getTrxTokeninfo(toAddress)
          // Keeps only ABI entries whose type is Function, compared by enum name.
          val abiList = trc20.abi.entrysList.filter { entry ->
            entry.type.name == Common.SmartContract.ABI.Entry.EntryType.Function.name
          }
          txContract(callData, abiList)
        } else {
          ThreadUtils.runOnUiThread {
            mBinding.logo.visibility = View.VISIBLE
            ImageUtils.loader(this@DappTransActivity,
              R.drawable.tron,mBinding.logo)
          }

          tx = createTransfer(fromAddress, toAddress, BigInteger(amount.toString()))
          // Drops the data-tab title so the pager shows only details. This runs before initView
          // builds the pager.
          tab.removeAt(1)
        }
      }
      // Energy is requested only for contract calls, after the pager exists, so showFee has a
      // fragment to update.
      if (result.isSuccess) {
        ThreadUtils.runOnUiThread(Runnable {
          initView(amount, isContract, responseData)
          if (isContract) mViewModel.getEnergy(fromAddress,toAddress,functionSelector,callData)
        })
      }
      // Failures still build the pager so loading is hidden. tx or txChain may be null, which
      // makes the shown fee 0.
      if (result.isFailure) {
        val exception = result.exceptionOrNull()
        if (exception != null) {
          ThreadUtils.runOnUiThread(Runnable {
            LogUtils.d(exception.message)
            initView(amount, isContract, responseData)
          })
        }
      }
    }
  }

  fun initView(amount: Long, isContract: Boolean, bean: TronDappOrderBean) {
    hideLoading()
    // This local shadows the field: it is the bandwidth estimate in bytes, not the order's
    // fee_limit, and it falls back to 0.
    val feeLimit = estimateBandwidth() ?: 0L
    mBinding.btnConfirm.setOnClickListener {
      DialogHelper.inputPswDialog(this, object : DialogCallback {
        override fun callBack(psw: String) {
          // The stored password is compared as an MD5 string; a mismatch only shows a toast and
          // keeps the screen open.
          if (Md5Utils.getMD5(psw) != this@DappTransActivity.intent.getStringExtra("password")) {
            ToastUtils.showShort(getString(R.string.password_error))
            return
          }
          val intent = Intent()
          // The result carries a fixed "data" extra.
          intent.putExtra("data", "resultData")
          setResult(RESULT_OK, intent)
          finish()
        }
      })
    }
    // Converts sun to TRX by dividing by 10^6; for example, 1500000 becomes "1.5TRX".
    mBinding.tvAmount.text =
      (BigDecimal(amount).divide(BigDecimal.TEN.pow(6))).toPlainString() + "TRX"
    mBinding.viewPager.adapter =
      object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
          return if (position == 0) {
            // Stored in the field so the energy observer can later call showFee on it.
            dappTransDetailsFragment = DappTransDetailsFragment(
              fromAddress,
              toAddress,
              isContract,
              feeLimit.toString()
            )
            dappTransDetailsFragment
          } else {
            // Falls back to the raw selector when no function name was set, as on the transfer
            // path.
            val functionName = contractName.ifEmpty { functionSelector }
            val otherInfo = bean.`object`.raw_data_hex ?: ""
            CopyableInfoFragment(
              functionName,
              functionStr,
              otherInfo
            )
          }
        }

        override fun getCount(): Int {
          return tab.size
        }

        override fun getPageTitle(position: Int): CharSequence {
          return tab[position]
        }
      }
    // A limit of 2 keeps both pages alive, so the stored details fragment is not recreated.
    mBinding.viewPager.offscreenPageLimit = 2
    mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
  }


  override fun getViewModelClass(): Class<DappTransViewModel> {
    return DappTransViewModel::class.java
  }

  /**
   * Signs whichever transaction exists (tx first), then writes its ID, reference-block fields,
   * expiration, timestamp, raw hex and signatures back into the bean and returns it as JSON. One
   * of tx or txChain must be non-null.
   */
  fun orders(bean: TronDappOrderBean): String {
    val signedTransaction =
      if (tx == null) wrapper.signTransaction(txChain) else wrapper.signTransaction(tx)

    bean.`object`.also { responseData ->

      if (tx != null) {
        val txid = tx!!.txid
        responseData.txID = HexUtils.bytesToHex(txid?.toByteArray())
      } else {
        // A contract call has no node-supplied txid, so the ID is the SHA-256 of the raw data
        // bytes.
        val sha256 = SHA256.Digest().apply {
          update((txChain?.rawData?.toByteArray()))
        }.digest()
        responseData.txID = HexUtils.bytesToHex(sha256)
      }
      responseData.raw_data.ref_block_bytes =
        HexUtils.bytesToHex(signedTransaction.rawData.refBlockBytes.toByteArray())
      responseData.raw_data.ref_block_hash =
        HexUtils.bytesToHex(signedTransaction.rawData.refBlockHash.toByteArray())
      responseData.raw_data.expiration = signedTransaction.rawData.expiration
      responseData.raw_data.timestamp = signedTransaction.rawData.timestamp

      responseData.raw_data_hex = HexUtils.bytesToHex(signedTransaction.rawData.toByteArray())
      // Replaces any signatures already in the bean.
      responseData.signature = ArrayList()

      for (signature in signedTransaction.signatureList) {
        responseData.signature.add(HexUtils.bytesToHex(signature.toByteArray()))
      }
    }


    return GsonUtils.toJson(bean.`object`)
  }

  fun txContract(
    data: String?,
    abiList: List<Common.SmartContract.ABI.Entry>
  ) {
    if (!TextUtils.isEmpty(data)) {
      // The first 8 hex characters are the 4-byte selector used for the ABI lookup. Null or empty
      // data leaves txChain null.
      val function = data!!.substring(0, 8)
      val methodABI = AbiParser.findFunction(abiList, function)
      // Without an ABI match, the name is the selector text before "("; for example,
      // "transfer(address,uint256)" gives "transfer".
      val functionName = methodABI?.name ?: functionSelector.substring(
        0,
        functionSelector.indexOf("(")
      )
      txChain = buildContractCall(data!!, functionName, methodABI, fromAddress, toAddress, feeLimit)
    }
  }

  fun buildContractCall(
    data: String,
    name: String,
    definition: Common.SmartContract.ABI.Entry?,
    ownerAddr: String, contractAddress: String,
    feeLimit: Long
  ): Chain.Transaction? {
    this.contractName = name
    val paramText = StringBuilder()
    // 参数数据类型
    val paramList = mutableListOf<Type<*>>()
    val paramData = data.substring(8)
    // Splits the arguments into 64-hex-character (32-byte) words; for example, a data length of
    // 136 gives (136-8)/64 = 2 words.
    val paramWords =
      MnemonicHelper.getStrList(paramData, 64, (data.length - 8) / 64)
    var paramValue: String? = null
    definition?.let { function ->
      // 获得参数
      for (j in function.inputsList.indices) {
        val param = function.inputsList[j]
        val paramLabel = param.type + " " + param.name
        val paramType = param.type
        if (paramType == "address") {
          paramValue = mViewModel.getParameterAddress(paramWords[j])
          paramList.add(Address(paramValue!!))
          paramText.append(paramLabel + ":\n" + paramValue + "\n" + "\n")
        } else if (paramType == "uint256") {
          paramValue = mViewModel.getParameterAmount(paramWords[j])
          paramList.add(Uint256(BigInteger(paramValue!!)))
          paramText.append(paramLabel + ":\n" + paramValue + "\n" + "\n")
        }
      }
    }

    if (definition == null) {

      // Falls back to the types listed between the parentheses of functionSelector, pairing type j
      // with word j. Since there are no parameter names, the label is the type itself.
      for (j in functionSelector.substring(functionSelector.indexOf("(") + 1, functionSelector.indexOf(")")).split(",")
        .indices) {
        val param = functionSelector.substring(functionSelector.indexOf("(") + 1, functionSelector.indexOf(")"))
          .split(",")[j]
        val paramLabel =
          functionSelector.substring(functionSelector.indexOf("(") + 1, functionSelector.indexOf(")")).split(",")[j]
        val paramType =
          functionSelector.substring(functionSelector.indexOf("(") + 1, functionSelector.indexOf(")")).split(",")[j]
        if (paramType == "address") {
          paramValue = mViewModel.getParameterAddress(paramWords[j])
          paramList.add(Address(paramValue!!))
          paramText.append(paramLabel + ":\n" + paramValue + "\n" + "\n")
        } else if (paramType == "uint256") {
          paramValue = mViewModel.getParameterAmount(paramWords[j])
          paramList.add(Uint256(BigInteger(paramValue!!)))
          paramText.append(paramLabel + ":\n" + paramValue + "\n" + "\n")
        }
      }
    }
    // Removes the two trailing newlines left by the last appended parameter.
    functionStr = if (paramText.isEmpty()) "" else paramText.toString().subSequence(0, paramText.toString().length - 2).toString()
    // The call is re-encoded from the decoded parameters with a Bool output, so the node builds
    // the transaction from this encoding, not from the original bytes.
    val function = Function(
      name, paramList,
      listOf<TypeReference<*>>(object : TypeReference<Bool>() {})
    )
    val ext = callWithoutBroadcast(ownerAddr, contract!!, function)
    val txBuilder = TransactionBuilder(ext.transaction)
    // Applies the order's fee limit on top of the transaction returned by the node.
    txBuilder.setFeeLimit(feeLimit)
    return txBuilder.build()
  }


  /**
   * Gets an unsigned transaction through triggerConstantContract so nothing is broadcast. It sets
   * ownerAddr on the shared contract object as a side effect.
   */
  private fun callWithoutBroadcast(
    ownerAddress: String,
    contract: Contract,
    function: Function
  ): Response.TransactionExtention {
    contract.ownerAddr = ApiWrapper.parseAddress(ownerAddress)
    val encodedHex = FunctionEncoder.encode(function)
    val triggerContract = org.tron.trident.proto.Contract.TriggerSmartContract.newBuilder()
      .setOwnerAddress(contract.ownerAddr).setContractAddress(contract.cntrAddr)
      .setData(ApiWrapper.parseHex(encodedHex)).build()
    // A blocking gRPC call; here it runs on the background coroutine started in initView.
    return wrapper.blockingStub.triggerConstantContract(triggerContract)
  }
}
