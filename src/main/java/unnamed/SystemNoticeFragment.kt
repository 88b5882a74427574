/*
 * Shows system notice messages in a list, loaded from the view model in initView and again through
 * reData. Tapping an item asks the view model to mark it read when it is unread, then opens it in
 * NoticeWebActivity. The read id comes back through readLive and updates the list.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.R
import com.example.gstoken.setting.activity.NoticeWebActivity
import com.example.gstoken.setting.fragment.SystemNoticeViewModel
import com.example.lovemallbase.base.BaseFragment

class SystemNoticeFragment :
    BaseFragment<FragmentSystemNoticeBinding, SystemNoticeViewModel>() {

    private lateinit var mAdapter: MessageAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_system_notice
    }

    override fun getVariableId(): Int {
        return -1
    }


    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = MessageAdapter()
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter.setEmptyView(
            ImageUtils.getNullView(requireContext(), R.mipmap.null_data, getString(R.string.pay_156))
        )
        mAdapter.setOnItemClickListener { _, _, position ->

            val item = mAdapter.data[position]

            // Only unread items send a read request, and the local flag changes later, when
            // readLive reports the id.
            if (!item.read) {
                mViewModel.readMessageByDeviceId(item.id)
            }

            val intent = Intent(activity, NoticeWebActivity::class.java)
            intent.putExtra("bean", item)
            startActivity(intent)
        }
        mViewModel.getMessageList()
    }

    fun reData() {
        mViewModel.getMessageList()
    }

    override fun addObserver() {
        super.addObserver()
        mViewModel.postLive.observe(this) {
            if (it != null) {
                // A null or empty result is ignored and keeps whatever list is already shown.
                if (it.list.isEmpty().not()){
                    mAdapter.data.clear()
                    mAdapter.setList(it.list)
                }
            }
        }

        // Every item with the reported id is flagged read. The whole list is then redrawn because
        // the changed positions are not tracked.
        mViewModel.readLive.observe(this){id->
            mAdapter.data.forEach {
                if (id == it.id){
                    it.read = true
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun getViewModelClass(): Class<SystemNoticeViewModel> {
        return SystemNoticeViewModel::class.java
    }
}
