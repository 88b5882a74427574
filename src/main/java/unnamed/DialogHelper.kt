/*
 * Builds and shows the app's modal dialogs from an Activity. Each public method inflates a layout
 * and wraps it either in a bottom sheet, mostly through baseDialog, or in a centered AlertDialog
 * set to 80% of the display width. It then fills in the views and wires the buttons. Results go
 * back through DialogCallback as a string: empty for a plain confirmation, a code or position for
 * a choice, or the typed password or rate. selectDialog instead returns the chosen LinkBean list
 * through ListCallback. Every callback runs before its dialog is dismissed, cancel and close
 * buttons dismiss without calling back, and no state is kept between calls.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.MainApplication
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.LinkBean
import com.example.gstoken.hdpay.bean.Token
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.gstoken.hdpay.util.WrapContentLinearLayoutManager
import com.example.gstoken.widget.VerifyEditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.databinding.DataBindingUtil
import com.example.gstoken.R
import java.math.BigDecimal

object DialogHelper {

    /**
     * Shows a password sheet with no confirm button: the VerifyEditText completion listener hands
     * its full content to the callback and then closes the sheet.
     */
    fun inputPswDialog(activity: Activity, callBack: DialogCallback) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_psw, null)
        // Uses PasswordBottomSheetDialog with its own style rather than baseDialog, so the
        // background clearing below is repeated here with safe calls on the window.
        val dialog = PasswordBottomSheetDialog(activity, R.style.PasswordSheetStyle)
        dialog.setContentView(view)
        // Clearing the design_bottom_sheet container background lets the inflated layout's own
        // background be the only one drawn.
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
            android.R.color.transparent)
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        dialog.window?.setDimAmount(0f)

        val pswInput = view.findViewById<VerifyEditText>(R.id.psw_input)
        val close = view.findViewById<ImageView>(R.id.close_button)
        // Focus is requested before show so typing goes straight to the password field.
        pswInput.requestFocus()
        pswInput.addInputCompleteListener {
            val psw = pswInput.content
            callBack.callBack(psw)
            dialog.dismiss()
        }
        close.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Confirmation sheet for an approval. receive and coin2 default to empty, and empty values
     * leave their views as inflated.
     */
    fun gpPledgeDialog(
        activity: Activity,
        title: String,
        coin: String,
        address: String,
        num: String,
        fee: String,
        callBack: DialogCallback,
        receive: String = "",
        coin2: String = "",
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_approve, null)
        val dialog = baseDialog(activity, view)
        // bind returns null when the view is not a data-binding layout. In that case the sheet
        // still shows, but without text or button listeners.
        val binding = DataBindingUtil.bind<DialogApproveBinding>(view)
        if (binding != null) {
            binding.titleText.text = title
            binding.coinText.text = coin
            binding.numText.text = num
            binding.feeText.text = fee
            // An empty address leaves the address view at its layout visibility. A "0x" address
            // longer than 15 characters, such as a 42-character one, is shortened by
            // MnemonicHelper.subAddress and formatted into pay_336. A value of exactly 13
            // characters goes whole into pay_377, and anything else is shown raw.
            if (address != "") {
                binding.addressText.visibility = View.VISIBLE
                if (address.startsWith("0x") && address.length > 15) {
                    val s = MnemonicHelper.subAddress(address)
                    binding.addressText.text = String.format(activity.getString(R.string.pay_336), s)
                } else if (address.length == 13) {
                    binding.addressText.text = String.format(activity.getString(R.string.pay_377), address)
                } else {
                    binding.addressText.text = address
                }
            }
            if (receive != "") {
                binding.receiveLabel.visibility = View.VISIBLE
                binding.receiveText.text = receive
            }
            if (coin2 != "") {
                binding.coin2Text.text = coin2
            }
            binding.confirmButton.setOnClickListener {
                // The empty string only signals confirmation; the caller gets no data back.
                callBack.callBack("")
                dialog.dismiss()
            }
            binding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * tips comes first and has a default, so a caller that omits it must pass activity and the
     * later arguments by name.
     */
    fun deletePayDialog(
        tips: String = "",
        activity: Activity,
        callBack: DialogCallback,
        title: String = "",
        close: Boolean = true,
        okStr: String = ""
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_pay, null)
        val builder = AlertDialog.Builder(activity, R.style.CenterDialogStyle)
        builder.setView(view)
        // builder.show() creates and shows the dialog in one step, so its window exists when the
        // attributes are read on the next lines.
        val dialog = builder.show()
        val dm = activity.windowManager.defaultDisplay
        val p = dialog.window!!.attributes
        // Width becomes 80% of the default display width, for example 1080 px gives 864 px. The
        // height is left as the layout sets it.
        p.width = (dm.width * 0.8).toInt()
        dialog.window!!.attributes = p

        val cancel_btn = view.findViewById<TextView>(R.id.close)
        val sure_btn = view.findViewById<TextView>(R.id.ok)
        val tipstext_tv = view.findViewById<TextView>(R.id.tipstext)
        val title_tv = view.findViewById<TextView>(R.id.title)
        // Empty tips, title or okStr keep whatever the layout defines for those views.
        if (tips.length > 0) {
            tipstext_tv.text = tips
        }
        // close = false hides the cancel button, leaving confirm as the dialog's only button.
        if (close == false) {
            cancel_btn.visibility = View.GONE
        }
        if(!TextUtils.isEmpty(title)){
            title_tv.visibility = View.VISIBLE
            title_tv.text = title
        }
        if(!TextUtils.isEmpty(okStr)){
            sure_btn.text = okStr
        }
        cancel_btn.setOnClickListener { dialog.dismiss() }
        sure_btn.setOnClickListener {
            callBack.callBack("")
            dialog.dismiss()
        }

    }

    /**
     * Lets the user enter a commission rate within editStep of the current witnessPercent, capped
     * at divis and floored at 1.
     */
    fun editCommissionDialog(activity: Activity, witnessPercent: Int, divis: Int, editStep: Int, callBack: DialogCallback) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_commission, null)
        val builder = AlertDialog.Builder(activity, R.style.CenterDialogStyle)
        builder.setView(view)
        val dialog = builder.show()
        val dm = activity.windowManager.defaultDisplay
        val p = dialog.window!!.attributes
        p.width = (dm.width * 0.8).toInt()
        dialog.window!!.attributes = p

        var maxRate = 0
        val binding = DataBindingUtil.bind<DialogEditCommissionBinding>(view)
        if (binding != null) {
            binding.inputEdit.filters = arrayOf(RangeInputFilter("1", "100"))
            // Example: witnessPercent 20, editStep 5 and divis 100 give the range 15 ~ 25. With
            // witnessPercent 98, the maximum 103 is capped to 100. With witnessPercent 3, the
            // minimum −2 becomes 1.
            maxRate = witnessPercent + editStep
            if (maxRate > divis) {
                maxRate = divis
            }
            var minRate = witnessPercent - editStep
            if (minRate <= 0) {
                minRate = 1;
            }
            binding.rangeText.text = activity.getString(R.string.commission_range) + minRate + " ~ " + maxRate
            binding.confirmButton.setOnClickListener {
                // An empty field makes confirm do nothing, and no error text is shown.
                if (TextUtils.isEmpty(binding.inputEdit.text)) {
                    return@setOnClickListener
                }
                // Exceeding divis is checked first so it gets its own message. With divis 100 and
                // range 15–25: 150 shows the over-max text, 30 shows out-of-range, and 20 is
                // passed to the callback as "20".
                val i = binding.inputEdit.text.toString().toInt()
                if (i > divis) {
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text = activity.getString(R.string.commission_over_max)
                    return@setOnClickListener
                }
                if (i > maxRate || i < minRate) {
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text = activity.getString(R.string.commission_out_of_range)
                } else {
                    callBack.callBack(binding.inputEdit.text.toString())
                    dialog.dismiss()
                }
            }
            binding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Confirmation sheet for a transfer. The fee area has three cases, chosen from isToken and
     * resource.
     */
    fun confirmTransDialog(
        activity: Activity,
        balance: String,
        from: String,
        to: String,
        name: String,
        fee: String,
        limit: String,
        gWei: String,
        resource: Long?,
        isToken: Boolean,
        callBack: DialogCallback
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_transaction, null)
        val dialog = baseDialog(activity, view)
        val binding = DataBindingUtil.bind<DialogConfirmTransBinding>(view)
        if (binding != null) {
            binding.balanceText.text = balance + name
            binding.fromText.text = from
            binding.toText.text = to
            binding.nameText.text = name + " " + activity.getString(R.string.transfer_suffix)
            // The fee is suffixed with the coin that RetrofitClient reports for its current
            // chainId.
            binding.feeText.text = fee + RetrofitClient.getCoin(RetrofitClient.chainId)
            // gWei must be a numeric string, because BigDecimal(gWei) is built here on every path,
            // even when the token branches below later clear or hide this text.
            binding.gasText.text = "~Gas($limit)*Gas price(${UnitConverter.getBan(BigDecimal(gWei), 9)} Gwei)"

            binding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
            // For a non-token transfer the gas fee set above stays. A token with resource shows a
            // Bandwidth count and empties the gas line. A token without resource hides the label,
            // fee and gas views.
            if (isToken && resource != null) {
                binding.label.text = activity.getString(R.string.resource_label)
                binding.feeText.text = resource.toString() + " Bandwidth"
                binding.gasText.text = ""
            }
            if (isToken && resource == null) {
                binding.label.visibility = View.GONE
                binding.gasText.visibility = View.GONE
                binding.feeText.visibility = View.GONE
            }
            binding.confirmButton.setOnClickListener {
                callBack.callBack("")
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * The callback receives the tapped row's position as a string, for example "2" for the third
     * row. That position indexes the same list passed to setList.
     */
    fun selectCoinDialog(
        activity: Activity,
        list: List<Token>,
        callBack: DialogCallback
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_coin, null)
        val dialog = baseDialog(activity, view)
        val binding = DataBindingUtil.bind<DialogSelectCoinBinding>(view)
        val coinAdapter = CoinAdapter()
        if (binding != null) {
            binding.recyclerView.adapter = coinAdapter
            binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(activity)
            coinAdapter.setList(list)

            binding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
            coinAdapter.setOnItemClickListener { adapter, view, position ->
                callBack.callBack(position.toString())
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * No callback: both buttons only dismiss. A non-empty tip switches to the compact look, with
     * title and subtitle hidden, smaller input text, a different input background and a fixed
     * hint.
     */
    fun slippageDialog(activity: Activity, tip: String = "") {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_slippage, null)
        val builder = AlertDialog.Builder(activity, R.style.CenterDialogStyle)
        builder.setView(view)
        val dialog = builder.show()
        val dm = activity.windowManager.defaultDisplay
        val p = dialog.window!!.attributes
        p.width = (dm.width * 0.8).toInt()
        dialog.window!!.attributes = p

        val cancel_btn = view.findViewById<TextView>(R.id.close)
        val sure_btn = view.findViewById<TextView>(R.id.ok)
        val tipstext_tv = view.findViewById<TextView>(R.id.tipstext)
        val title_tv = view.findViewById<TextView>(R.id.dialog_title)
        val subtitle_tv = view.findViewById<TextView>(R.id.subtitle)
        val slippage_et = view.findViewById<EditText>(R.id.slippage_et)
        val input_layout = view.findViewById<LinearLayout>(R.id.input_layout)

        if (!TextUtils.isEmpty(tip)) {
            tipstext_tv.text = tip
            title_tv.visibility = View.GONE
            subtitle_tv.visibility = View.GONE
            slippage_et.setTextSize(12f)
            input_layout.background = activity.resources.getDrawable(R.drawable.slippage_input_bg)
            slippage_et.hint = "156468511cds654v6f41v6a5d4r86g4v1a65f1v56a41CX0AS5dfd6vf0…415Q"
        }
        cancel_btn.setOnClickListener { dialog.dismiss() }
        sure_btn.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Renders str as a 200 × 200 QR bitmap through ClipboardUtil.generateCode. Its only button is
     * close.
     */
    fun coldDialog(activity: Activity, str: String = "") {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_cold_qr, null)
        val builder = AlertDialog.Builder(activity, R.style.CenterDialogStyle)
        builder.setView(view)
        val dialog = builder.show()
        val dm = activity.windowManager.defaultDisplay
        val p = dialog.window!!.attributes
        p.width = (dm.width * 0.8).toInt()
        dialog.window!!.attributes = p

        val cancel_btn = view.findViewById<ImageView>(R.id.close)
        val qrcode = view.findViewById<ImageView>(R.id.qrcode_img)
        val bitmap = ClipboardUtil.generateCode(str, 200, 200)
        qrcode.setImageBitmap(bitmap)
        cancel_btn.setOnClickListener { dialog.dismiss() }
    }

    /**
     * The five options report the codes "1" through "5" via returnDialog. isContact only swaps the
     * icon to the bookmarked image.
     */
    fun dappMenuDialog(activity: Activity, isContact:Boolean, callBack: DialogCallback) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_dapp_menu, null)
        val dialog = baseDialog(activity, view)
        val binding = DataBindingUtil.bind<DialogDappMenuBinding>(view)
        if (binding != null) {
            if(isContact) binding.iconView.setImageResource(R.mipmap.dapp_bookmarked)
            binding.option1.setOnClickListener { returnDialog(callBack, "1", dialog) }
            binding.option2.setOnClickListener { returnDialog(callBack, "2", dialog) }
            binding.option3.setOnClickListener { returnDialog(callBack, "3", dialog) }
            binding.option4.setOnClickListener { returnDialog(callBack, "4", dialog) }
            binding.option5.setOnClickListener { returnDialog(callBack, "5", dialog) }
            binding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Authorization sheet. On confirm, the callback receives the checkbox state as "true" or
     * "false".
     */
    fun dappDialog(activity: Activity, name: String, head: String, callBack: DialogCallback, title: String = "") {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_dapp, null)
        val dialog = baseDialog(activity, view)
        val binding = DataBindingUtil.bind<DialogDappBinding>(view)

        if (binding != null) {
            binding.descText.text = String.format(activity.getString(R.string.str_227), name)
            // A non-empty title hides the hint, fills the title and name, and overwrites the
            // description set just above with name plus a suffix.
            if (!TextUtils.isEmpty(title)) {
                binding.hint.visibility = View.GONE
                binding.titleText.text = title
                binding.nameText.text = name
                binding.descText.text = name + activity.getString(R.string.dapp_auth_suffix)
            }
            // head is passed to ImageUtils.loader together with the avatar view.
            ImageUtils.loader(activity, head, binding.avatar)
            binding.confirmButton.setOnClickListener {
                callBack.callBack(binding.checkBox.isChecked.toString())
                dialog.dismiss()
            }
            binding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Builds one LinkBean per available network with its initial selection set by type. For
     * networks ETH, BSC and TRX, type 0 preselects ETH and BSC, and any other type preselects only
     * ETH.
     */
    fun  selectDialog(activity: Activity, title: String, type:Int = 0, callBack: ListCallback) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_link, null)
        val dialog = baseDialog(activity, view)
        val binding = DataBindingUtil.bind<DialogSelectLinkBinding>(view)
        val mutableList = mutableListOf<LinkBean>()
        val chainList = MainApplication.walletNetwork.getAvailableNetworkList()
        for (i in chainList.indices) {
            mutableList.add(
                LinkBean(
                    chainList[i].name,
                    chainList[i].symbol,
                    chainList[i].rpcServerUrl,
                    chainList[i].logo,
                    if(type == 0) chainList[i].symbol != "TRX" else chainList[i].symbol == "ETH",
                    chainList[i].chainId
                )
            )
        }

        val linkAdapter = LinkAdapter(1)
        if (binding != null) {
            binding.recyclerView.adapter = linkAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            // Confirm returns the beans whose isSelect is true at the time of the tap, in network
            // order. The list can be empty, and the callback still runs.
            binding.confirmButton.setOnClickListener {
                val list = mutableListOf<LinkBean>()
                for (info in mutableList) {
                    if (info.isSelect) {
                        list.add(info)
                    }
                }
                callBack.callBack(list)
                dialog.dismiss()
            }
            if(title.length > 0){
                binding.titleText.text = title
            }

            binding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }

        }
        // The list is set outside the null check, so rows appear even if binding is null; in that
        // case no confirm or cancel listener is wired.
        linkAdapter.setList(mutableList)

        // type 0: either TRX alone or all other chains are selected; otherwise only the tapped chain
        linkAdapter.setOnItemClickListener { adapter, view, position ->
            if(type == 0) {
                // Example for type 0: tapping unselected BSC while TRX is selected selects ETH and
                // BSC. Tapping TRX, or a non-TRX chain that is already selected, leaves only TRX
                // selected.
                if (linkAdapter.data[position].symbol != "TRX" && linkAdapter.data[position].isSelect == false) {
                    for (info in linkAdapter.data) {
                        info.isSelect = info.symbol != "TRX"
                    }
                } else {
                    for (info in linkAdapter.data) {
                        info.isSelect = info.symbol == "TRX"
                    }
                }
            }else{
                for (info in linkAdapter.data) {
                    // Matching is by chainId, so beans that share the tapped chainId are selected
                    // together.
                    info.isSelect = linkAdapter.data[position].chainId == info.chainId
                }
            }
            // A full refresh is used because one tap can change the flag on every row.
            linkAdapter.notifyDataSetChanged()
        }
        dialog.show()
    }

    /**
     * Two-action sheet built directly as a BottomSheetDialog, so its container background is not
     * cleared the way baseDialog clears it.
     */
    fun etAddBookDialog(activity: Activity, callBack: DialogCallback) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_etbook, null)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetStyle)
        dialog.setContentView(view)

        val add_tv = view.findViewById<TextView>(R.id.add)
        val book_tv = view.findViewById<TextView>(R.id.book)
        val cancel_tv = view.findViewById<TextView>(R.id.close)

        add_tv.setOnClickListener {
            // "0" means copy the address, "1" means edit the entry (AddressBookActivity).
            callBack.callBack("0")
            dialog.dismiss()
        }
        book_tv.setOnClickListener {
            callBack.callBack("1")
            dialog.dismiss()
        }
        cancel_tv.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Public helper: the callback runs while the sheet is still showing, then the sheet is
     * dismissed.
     */
    fun returnDialog(callBack: DialogCallback, str: String, dialog: BottomSheetDialog) {
        callBack.callBack(str)
        dialog.dismiss()
    }

    /**
     * Shared bottom-sheet setup. It returns the dialog unshown, so callers wire the views first
     * and call show() last.
     */
    private fun baseDialog(context: Activity, view: View): BottomSheetDialog {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetStyle)
        dialog.setContentView(view)
        // Clearing the design_bottom_sheet background lets each layout's own background shape show
        // through.
        dialog.window!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).setBackgroundResource(
            android.R.color.transparent)
        return dialog
    }
}
