/*
 * Wires each settings row to open its own activity, and shows a dot on the notice row while
 * SettingViewModel reports unread notices. initView sets the click listeners, addObserver links
 * the unread count to the dot, and onResume asks the view model for the count again.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.example.gstoken.R
import com.example.gstoken.hdpay.AddressBookActivity
import com.example.gstoken.setting.activity.AboutActivity
import com.example.gstoken.setting.activity.InvitationActivity
import com.example.gstoken.setting.activity.NoticeActivity
import com.example.gstoken.setting.activity.SystemSettingActivity
import com.example.gstoken.setting.fragment.SettingViewModel
import com.example.lovemallbase.base.BaseFragment

/** The settings tab: rows to notices, the address book, invitation, system settings and about. */
class SettingFragment : BaseFragment<SettingMainFragmentBinding, SettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.setting_main_fragment

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutNotice.setOnClickListener { startActivity(NoticeActivity::class.java) }
        mBinding.layoutAddressBook.setOnClickListener { startActivity(AddressBookActivity::class.java) }
        mBinding.layoutSystemSetting.setOnClickListener { startActivity(SystemSettingActivity::class.java) }
        mBinding.layoutInvitation.setOnClickListener { startActivity(InvitationActivity::class.java) }
        mBinding.layoutAbout.setOnClickListener { startActivity(AboutActivity::class.java) }
    }

    override fun addObserver() {
        super.addObserver()
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so the binding is never touched after that.
        mViewModel.unreadLive.observe(viewLifecycleOwner) {
            // A count of 0 hides the dot with GONE, so it takes no space; a count of 3 shows it.
            mBinding.noticeDot.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The count is fetched on every resume, so returning from any of the opened screens
        // refreshes the dot.
        mViewModel.getAnyUnread()
    }
}
