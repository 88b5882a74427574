/*
 * Shows a list of mnemonic words in a three-column grid, either freshly generated or passed in to
 * be viewed. When the "see" extra is empty the screen generates words, the refresh button draws a
 * new list and the next button sends the current words and chain id to CheckMneActivity. When
 * "see" holds words they are shown as given, refresh is hidden and next just closes the screen.
 */
package com.example.gstoken.hdpay

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.example.gstoken.R
import com.example.lovemallbase.base.BaseActivity
import unnamed.ActivityMnemonicsBinding
import unnamed.DefaultViewModel
import unnamed.MnemonicAdapter
import unnamed.MnemonicCodeGenerator
import unnamed.MnemonicHelper
import unnamed.SpaceItemDecoration

class MnemonicsActivity : BaseActivity<ActivityMnemonicsBinding, DefaultViewModel>() {

    lateinit var mAdapter: MnemonicAdapter
    /**
     * Replaced on each generateMnemonics call; the grid only shows the new list once setList is
     * called with it.
     */
    var mnemonics: List<String> = emptyList()
    /**
     * A non-empty list puts the screen in view-only mode.
     */
    var seeWords: List<String> = emptyList()
    /**
     * Stays -1 when the intent has no "chainId"; any value other than 9999 takes the
     * MnemonicCodeGenerator path.
     */
    var chainId: Int = -1


    fun generateMnemonics() {
        // Chain id 9999 uses a different word generator
        mnemonics = if (chainId == 9999) {
            MnemonicHelper.generateMnemonic()
        } else {
            MnemonicCodeGenerator.randomMnemonicCodes()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = MnemonicAdapter()
        chainId = intent.getIntExtra("chainId", -1)
        seeWords = intent.getStringArrayListExtra("see") ?: emptyList()
        // Words are generated even in view-only mode, where they are never shown.
        generateMnemonics()
        // Generate once more if the words contain duplicates
        if (MnemonicHelper.isRepeatList(mnemonics)) {
            // The repeat check runs once, so this second list is used as it is.
            generateMnemonics()
        }
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(3, 50, false))
        mBinding.refreshButton.setOnClickListener {
            generateMnemonics()
            if (MnemonicHelper.isRepeatList(mnemonics)) {
                generateMnemonics()
            }
            mAdapter.setList(mnemonics)
        }
        mBinding.nextButton.setOnClickListener {
            if (seeWords.isEmpty()) {
                val intent = Intent(this@MnemonicsActivity, CheckMneActivity::class.java)
                // Sent as an Array<String> extra, not as an ArrayList.
                intent.putExtra("list", mnemonics.toTypedArray())
                intent.putExtra("chainId", chainId)
                startActivity(intent)
            } else {
                finish()
            }
        }
        if (seeWords.isEmpty()) {
            mAdapter.setList(mnemonics)
        } else {
            mAdapter.setList(seeWords)
            mBinding.refreshButton.visibility = View.GONE
        }
    }

    override fun getLayoutId() = R.layout.activity_backup_mnemonics

    override fun getVariableId() = -1

    override fun getViewModelClass() = DefaultViewModel::class.java

}
