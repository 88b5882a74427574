/*
 * Turns Android layout resource ids and root-view tag strings into data-binding objects for the
 * androidx data binding runtime. A static table maps each known layout id to a dense index from 1
 * to 98. The one-view getDataBinder switches on that index, checks the root view's tag against one
 * exact string and constructs the matching binding class. getLayoutId runs the reverse path, from
 * a tag string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString resolves
 * variable ids through InnerBrLookup. Static initializers fill all of these tables, so the index
 * table, the switch and the tag map must be edited together whenever a layout is added or removed.
 */
package com.example.gstoken;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAboutBinding;
import unnamed.ActivityAddRpcBinding;
import unnamed.ActivityAddTokenBinding;
import unnamed.ActivityAddassetsBinding;
import unnamed.ActivityAddressBookBinding;
import unnamed.ActivityBackupMnemonicsBinding;
import unnamed.ActivityBindingBinding;
import unnamed.ActivityCheckMneBinding;
import unnamed.ActivityClaimBinding;
import unnamed.ActivityComDappBinding;
import unnamed.ActivityCreateNodeBindingImpl;
import unnamed.ActivityDappAddressBinding;
import unnamed.ActivityDappMainBinding;
import unnamed.ActivityDappSearchBinding;
import unnamed.ActivityDappSignBinding;
import unnamed.ActivityDappTransBinding;
import unnamed.ActivityEtaddressBinding;
import unnamed.ActivityImportMainBinding;
import unnamed.ActivityInvitationBinding;
import unnamed.ActivityLanguageListBinding;
import unnamed.ActivityMImportBinding;
import unnamed.ActivityMainBindingImpl;
import unnamed.ActivityMiningBinding;
import unnamed.ActivityMypayBinding;
import unnamed.ActivityNodeDetailsBinding;
import unnamed.ActivityNoticeMainBinding;
import unnamed.TitleWebViewBinding;
import unnamed.ActivityPayHomeBinding;
import unnamed.ActivityPaylistBinding;
import unnamed.ActivityPledgeBinding;
import unnamed.ActivityPrivatekeyBinding;
import unnamed.ActivityRechargeBinding;
import unnamed.ActivityRedeemBinding;
import unnamed.ActivityRewardBinding;
import unnamed.ActivitySearchSetassetsBinding;
import unnamed.ActivitySeeImportBinding;
import unnamed.ActivitySetassetsBinding;
import unnamed.ActivityShearBinding;
import unnamed.ActivitySubmitDappBinding;
import unnamed.ActivitySubmitTokenBinding;
import unnamed.ActivitySystemSettingBinding;
import unnamed.ActivityTransDetailsBinding;
import unnamed.ActivityTrxResourcesBinding;
import unnamed.ActivityVersionLogBinding;
import unnamed.ActivityWebMainBinding;
import unnamed.ActivityWithdrawalBinding;
import unnamed.AdvertisementActivityBinding;
import unnamed.DialogAddBinding;
import unnamed.DialogApproveBinding;
import unnamed.DialogConfirmTransactionBinding;
import unnamed.DialogDappBinding;
import unnamed.DialogDappMenuBinding;
import unnamed.DialogEditCommissionBinding;
import unnamed.DialogExportBinding;
import unnamed.DialogSelectCoinBinding;
import unnamed.DialogSelectLinkBinding;
import unnamed.FragmentAssetsBinding;
import unnamed.FragmentCrossChainBinding;
import unnamed.FragmentDappMainBindingImpl;
import unnamed.ScrollContentBinding;
import unnamed.FragmentDappTransDetailsBindingImpl;
import unnamed.FragmentExchangeBinding;
import unnamed.FragmentFindrechBinding;
import unnamed.FragmentMarketBinding;
import unnamed.FragmentMynodelistBinding;
import unnamed.FragmentNetpayBinding;
import unnamed.FragmentNewMarketBinding;
import unnamed.FragmentNodelistBinding;
import unnamed.FragmentPaylistBinding;
import unnamed.FragmentRankingListBinding;
import unnamed.RecyclerLayoutBinding;
import unnamed.FragmentTransNoticeBinding;
import unnamed.FragmentTypedappListBinding;
import unnamed.GpTitleBinding;
import unnamed.HeaderSetassetsBinding;
import unnamed.HomeSpActivityBinding;
import unnamed.ItemAddassetsBinding;
import unnamed.ItemAddressBookBinding;
import unnamed.ItemAssetsBinding;
import unnamed.ItemDappTypeBinding;
import unnamed.RoundedImageItemBinding;
import unnamed.ItemGasBinding;
import unnamed.ItemHistoryBinding;
import unnamed.ItemHotListBinding;
import unnamed.ItemLanguageBindingImpl;
import unnamed.ItemMnemonicsBinding;
import unnamed.ItemNetpayBinding;
import unnamed.NetworkPickerBinding;
import unnamed.ItemNodeBinding;
import unnamed.ItemPaylistBinding;
import unnamed.ItemPledgeNodeBinding;
import unnamed.ItemSelAssetsBinding;
import unnamed.ItemSelectLinkBinding;
import unnamed.ItemSetassetsBinding;
import unnamed.ItemSystemNoticeBinding;
import unnamed.TimeBannerBinding;
import unnamed.ItemVersionLogBinding;
import unnamed.SettingMainFragmentBinding;

/**
 * Each entry point returns null or 0 for an id or tag it does not know, which marks the layout as
 * not handled here. A known layout id whose view carries the wrong tag throws instead of returning
 * null. Adding a layout takes three matching edits: a put in layoutIndexByResId with the next free
 * index, a case with that index in the one-view getDataBinder, and a tag key in
 * InnerLayoutIdLookup. network_picker follows this pattern with index 98.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the layoutId values that getDataBinder receives, and values are its switch labels.
   * SparseIntArray.get returns 0 for a missing key, so indexes start at 1 and 0 means unknown. The
   * 97 passed to the constructor is only the starting capacity; the array grows, so the 98th put
   * below still succeeds.
   */
  public static final SparseIntArray layoutIndexByResId = new SparseIntArray(97);

  static {
    // Example: getDataBinder(component, view, 2131427356) gets index 1 here, and case 1 then
    // requires the tag "layout/activity_about_0". Each literal key must equal the R.layout value
    // that InnerLayoutIdLookup stores for the tag its case checks. If the two drift apart, a tag
    // resolved by getLayoutId leads to an id with no entry in this table, and getDataBinder
    // returns null for it.
    layoutIndexByResId.put(2131427356, 1);
    layoutIndexByResId.put(2131427357, 2);
    layoutIndexByResId.put(2131427358, 3);
    layoutIndexByResId.put(2131427359, 4);
    layoutIndexByResId.put(2131427360, 5);
    layoutIndexByResId.put(2131427361, 6);
    layoutIndexByResId.put(2131427362, 7);
    layoutIndexByResId.put(2131427363, 8);
    layoutIndexByResId.put(2131427364, 9);
    layoutIndexByResId.put(2131427365, 10);
    // The keys skip from 2131427365 to 2131427367. 2131427366 has no entry, so get returns 0 for
    // it and getDataBinder returns null without reading any tag.
    layoutIndexByResId.put(2131427367, 11);
    layoutIndexByResId.put(2131427368, 12);
    layoutIndexByResId.put(2131427369, 13);
    layoutIndexByResId.put(2131427370, 14);
    layoutIndexByResId.put(2131427371, 15);
    layoutIndexByResId.put(2131427372, 16);
    // 2131427373 is skipped here, so a binding request for that id falls through to null in the
    // same way as any other unlisted id.
    layoutIndexByResId.put(2131427374, 17);
    layoutIndexByResId.put(2131427375, 18);
    layoutIndexByResId.put(2131427376, 19);
    layoutIndexByResId.put(2131427377, 20);
    layoutIndexByResId.put(2131427378, 21);
    layoutIndexByResId.put(2131427379, 22);
    layoutIndexByResId.put(2131427380, 23);
    layoutIndexByResId.put(2131427381, 24);
    layoutIndexByResId.put(2131427382, 25);
    layoutIndexByResId.put(2131427383, 26);
    layoutIndexByResId.put(2131427384, 27);
    layoutIndexByResId.put(2131427385, 28);
    layoutIndexByResId.put(2131427386, 29);
    layoutIndexByResId.put(2131427387, 30);
    layoutIndexByResId.put(2131427388, 31);
    layoutIndexByResId.put(2131427389, 32);
    layoutIndexByResId.put(2131427390, 33);
    layoutIndexByResId.put(2131427391, 34);
    layoutIndexByResId.put(2131427392, 35);
    layoutIndexByResId.put(2131427393, 36);
    layoutIndexByResId.put(2131427394, 37);
    layoutIndexByResId.put(2131427395, 38);
    layoutIndexByResId.put(2131427396, 39);
    layoutIndexByResId.put(2131427397, 40);
    layoutIndexByResId.put(2131427398, 41);
    layoutIndexByResId.put(2131427399, 42);
    layoutIndexByResId.put(2131427400, 43);
    layoutIndexByResId.put(2131427401, 44);
    layoutIndexByResId.put(2131427402, 45);
    layoutIndexByResId.put(2131427403, 46);
    layoutIndexByResId.put(2131427404, 47);
    // The keys jump from 2131427404 to 2131427422. Every id in between is unknown to this mapper,
    // while the indexes stay contiguous at 47 and 48. The switch labels depend on the index
    // values, not on the key spacing.
    layoutIndexByResId.put(2131427422, 48);
    layoutIndexByResId.put(2131427425, 49);
    layoutIndexByResId.put(2131427427, 50);
    layoutIndexByResId.put(2131427428, 51);
    layoutIndexByResId.put(2131427429, 52);
    // Index values must stay unique. If two keys shared an index, both ids would reach the same
    // case, which accepts only one tag, so the second layout would always throw
    // IllegalArgumentException.
    layoutIndexByResId.put(2131427431, 53);
    layoutIndexByResId.put(2131427433, 54);
    layoutIndexByResId.put(2131427436, 55);
    layoutIndexByResId.put(2131427437, 56);
    layoutIndexByResId.put(2131427440, 57);
    layoutIndexByResId.put(2131427441, 58);
    layoutIndexByResId.put(2131427442, 59);
    layoutIndexByResId.put(2131427443, 60);
    layoutIndexByResId.put(2131427444, 61);
    layoutIndexByResId.put(2131427445, 62);
    layoutIndexByResId.put(2131427446, 63);
    layoutIndexByResId.put(2131427447, 64);
    layoutIndexByResId.put(2131427448, 65);
    layoutIndexByResId.put(2131427449, 66);
    layoutIndexByResId.put(2131427450, 67);
    layoutIndexByResId.put(2131427451, 68);
    layoutIndexByResId.put(2131427452, 69);
    layoutIndexByResId.put(2131427453, 70);
    layoutIndexByResId.put(2131427454, 71);
    layoutIndexByResId.put(2131427455, 72);
    layoutIndexByResId.put(2131427456, 73);
    layoutIndexByResId.put(2131427457, 74);
    layoutIndexByResId.put(2131427458, 75);
    layoutIndexByResId.put(2131427459, 76);
    layoutIndexByResId.put(2131427460, 77);
    layoutIndexByResId.put(2131427461, 78);
    layoutIndexByResId.put(2131427462, 79);
    layoutIndexByResId.put(2131427463, 80);
    layoutIndexByResId.put(2131427464, 81);
    layoutIndexByResId.put(2131427465, 82);
    layoutIndexByResId.put(2131427466, 83);
    layoutIndexByResId.put(2131427467, 84);
    layoutIndexByResId.put(2131427468, 85);
    layoutIndexByResId.put(2131427469, 86);
    layoutIndexByResId.put(2131427470, 87);
    layoutIndexByResId.put(2131427471, 88);
    layoutIndexByResId.put(2131427472, 89);
    layoutIndexByResId.put(2131427473, 90);
    // Keys 2131427474 and 2131427475 are absent, and the next index is still 91. Inserting a new
    // key here would require renumbering every later index together with its case label.
    layoutIndexByResId.put(2131427476, 91);
    layoutIndexByResId.put(2131427477, 92);
    layoutIndexByResId.put(2131427478, 93);
    layoutIndexByResId.put(2131427479, 94);
    layoutIndexByResId.put(2131427480, 95);
    layoutIndexByResId.put(2131427482, 96);
    // This is the last literal key, and it sits well past the previous one at 2131427482. Index 97
    // pairs with case 97, whose tag is "layout/setting_main_fragment_0".
    layoutIndexByResId.put(2131427541, 97);
    // The network sheet's layout, added after the pinned rows (its id is not pinned).
    layoutIndexByResId.put(com.example.gstoken.R.layout.network_picker, 98);
  }

  /**
   * Builds a new list on each call holding three other mappers, sized exactly to three. The caller
   * can consult these for layouts that this class answers with null or 0. No instance is cached
   * here, so repeated calls create fresh mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first, ahead of the two module mappers below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.lovemallbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Path: resource id to dense index, index to case, then an exact tag comparison, then a new
   * binding over the given view and component. bindingComponent is passed through unchanged to
   * every constructor. view must be non-null whenever layoutId is known, because getTag is called
   * on it before any case runs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key yields 0. That covers ids absent from the table, including layoutId 0.
    int localizedLayoutId = layoutIndexByResId.get(layoutId);
    // For an unknown id the tag is never read. An untagged view with an unlisted layout id
    // therefore returns null rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException before any
      // case runs, whichever of the 98 indexes was found.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String, or a String
      // that differs in any character, fails the test without a cast. The case then throws
      // IllegalArgumentException instead of returning null. The layout was recognised by id, so a
      // wrong tag is reported rather than left for another mapper.
      switch(localizedLayoutId) {
        case  1: {
          // Example: with index 1 and tag "layout/activity_about_0", a new ActivityAboutBinding is
          // returned. A tag with a different suffix or prefix, even one naming the same layout,
          // falls to the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(bindingComponent, view);
          }
          // The message joins the layout name with whatever getTag returned, using its string
          // form, so the mismatching value appears in the exception text.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_add_rpc_0".equals(tag)) {
            return new ActivityAddRpcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_rpc is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_add_token_0".equals(tag)) {
            return new ActivityAddTokenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_token is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_addassets_0".equals(tag)) {
            return new ActivityAddassetsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_addassets is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_address_book_0".equals(tag)) {
            return new ActivityAddressBookBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_backup_mnemonics_0".equals(tag)) {
            return new ActivityBackupMnemonicsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup_mnemonics is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_binding_0".equals(tag)) {
            return new ActivityBindingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_check_mne_0".equals(tag)) {
            return new ActivityCheckMneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_mne is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_claim_0".equals(tag)) {
            return new ActivityClaimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_claim is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_com_dapp_0".equals(tag)) {
            return new ActivityComDappBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_com_dapp is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_create_node_0".equals(tag)) {
            // Like cases 22, 59, 61 and 85, this case builds a class whose name ends in Impl,
            // while most cases build the plain Binding name. The return type ViewDataBinding hides
            // the difference, so any cast by the caller decides whether the object fits.
            return new ActivityCreateNodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_node is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_dapp_address_0".equals(tag)) {
            return new ActivityDappAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dapp_address is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_dapp_main_0".equals(tag)) {
            return new ActivityDappMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dapp_main is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_dapp_search_0".equals(tag)) {
            return new ActivityDappSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dapp_search is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_dapp_sign_0".equals(tag)) {
            return new ActivityDappSignBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dapp_sign is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_dapp_trans_0".equals(tag)) {
            return new ActivityDappTransBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dapp_trans is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_etaddress_0".equals(tag)) {
            return new ActivityEtaddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_etaddress is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_import_main_0".equals(tag)) {
            return new ActivityImportMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_main is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_invitation_0".equals(tag)) {
            return new ActivityInvitationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_language_list_0".equals(tag)) {
            return new ActivityLanguageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_list is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_m_import_0".equals(tag)) {
            // The activity_m_import tag yields an ActivityMImportBinding.
            return new ActivityMImportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_m_import is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_mining_0".equals(tag)) {
            return new ActivityMiningBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mining is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_mypay_0".equals(tag)) {
            return new ActivityMypayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mypay is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_node_details_0".equals(tag)) {
            return new ActivityNodeDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_node_details is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_notice_main_0".equals(tag)) {
            return new ActivityNoticeMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_main is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_notice_web_0".equals(tag)) {
            // The class name TitleWebViewBinding does not follow the layout name
            // activity_notice_web. Matching goes only by the tag string, so the class can differ
            // from the layout name as long as this line and its import agree.
            return new TitleWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_web is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_pay_home_0".equals(tag)) {
            return new ActivityPayHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_home is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_paylist_0".equals(tag)) {
            return new ActivityPaylistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_paylist is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_pledge_0".equals(tag)) {
            return new ActivityPledgeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pledge is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_privatekey_0".equals(tag)) {
            return new ActivityPrivatekeyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privatekey is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_redeem_0".equals(tag)) {
            return new ActivityRedeemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_reward_0".equals(tag)) {
            return new ActivityRewardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_search_setassets_0".equals(tag)) {
            return new ActivitySearchSetassetsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_setassets is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_see_import_0".equals(tag)) {
            return new ActivitySeeImportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_import is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_setassets_0".equals(tag)) {
            return new ActivitySetassetsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setassets is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_shear_0".equals(tag)) {
            return new ActivityShearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shear is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/activity_submit_dapp_0".equals(tag)) {
            return new ActivitySubmitDappBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_dapp is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_submit_token_0".equals(tag)) {
            return new ActivitySubmitTokenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_token is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_system_setting_0".equals(tag)) {
            return new ActivitySystemSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_trans_details_0".equals(tag)) {
            return new ActivityTransDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_details is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_trx_resources_0".equals(tag)) {
            return new ActivityTrxResourcesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_trx_resources is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_version_log_0".equals(tag)) {
            return new ActivityVersionLogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_log is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/activity_web_main_0".equals(tag)) {
            return new ActivityWebMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_main is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/advertisement_activity_0".equals(tag)) {
            return new AdvertisementActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for advertisement_activity is invalid. Received: " + tag);
        }
        // Index 48 is the first case after the key jump noted in the table. The labels continue
        // from 47 because only the index values, not the raw ids, drive this switch.
        case  48: {
          if ("layout/dialog_add_0".equals(tag)) {
            return new DialogAddBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/dialog_approve_0".equals(tag)) {
            return new DialogApproveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_approve is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/dialog_confirm_transaction_0".equals(tag)) {
            // The dialog_confirm_transaction tag yields a DialogConfirmTransactionBinding.
            return new DialogConfirmTransactionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_transaction is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/dialog_dapp_0".equals(tag)) {
            return new DialogDappBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dapp is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/dialog_dapp_menu_0".equals(tag)) {
            return new DialogDappMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dapp_menu is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/dialog_edit_commission_0".equals(tag)) {
            return new DialogEditCommissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_commission is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/dialog_export_0".equals(tag)) {
            return new DialogExportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_export is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/dialog_select_coin_0".equals(tag)) {
            return new DialogSelectCoinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_coin is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/dialog_select_link_0".equals(tag)) {
            return new DialogSelectLinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_link is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_assets_0".equals(tag)) {
            return new FragmentAssetsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assets is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_cross_chain_0".equals(tag)) {
            return new FragmentCrossChainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cross_chain is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_dapp_main_0".equals(tag)) {
            return new FragmentDappMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dapp_main is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_dapp_trans_data_0".equals(tag)) {
            // The layout fragment_dapp_trans_data produces a ScrollContentBinding. As in case 27,
            // the tag decides the branch and the class name plays no part in the choice.
            return new ScrollContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dapp_trans_data is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_dapp_trans_details_0".equals(tag)) {
            return new FragmentDappTransDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dapp_trans_details is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_exchange_0".equals(tag)) {
            return new FragmentExchangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_findrech_0".equals(tag)) {
            return new FragmentFindrechBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_findrech is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/fragment_market_0".equals(tag)) {
            return new FragmentMarketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_mynodelist_0".equals(tag)) {
            return new FragmentMynodelistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mynodelist is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/fragment_netpay_0".equals(tag)) {
            return new FragmentNetpayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_netpay is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/fragment_new_market_0".equals(tag)) {
            return new FragmentNewMarketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_market is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/fragment_nodelist_0".equals(tag)) {
            return new FragmentNodelistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nodelist is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/fragment_paylist_0".equals(tag)) {
            return new FragmentPaylistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paylist is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/fragment_ranking_list_0".equals(tag)) {
            return new FragmentRankingListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_system_notice_0".equals(tag)) {
            // The tag for fragment_system_notice produces a RecyclerLayoutBinding. Renaming either
            // the layout or the class needs this tag string and the matching InnerLayoutIdLookup
            // key changed together.
            return new RecyclerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_notice is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/fragment_trans_notice_0".equals(tag)) {
            return new FragmentTransNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trans_notice is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/fragment_typedapp_list_0".equals(tag)) {
            return new FragmentTypedappListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_typedapp_list is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/gp_title_0".equals(tag)) {
            return new GpTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gp_title is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/header_setassets_0".equals(tag)) {
            return new HeaderSetassetsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_setassets is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/home_sp_activity_0".equals(tag)) {
            return new HomeSpActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_sp_activity is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/item_addassets_0".equals(tag)) {
            return new ItemAddassetsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_addassets is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/item_address_book_0".equals(tag)) {
            return new ItemAddressBookBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_address_book is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/item_assets_0".equals(tag)) {
            return new ItemAssetsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_assets is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/item_dapp_type_0".equals(tag)) {
            return new ItemDappTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dapp_type is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/item_findrec_h_0".equals(tag)) {
            // The tag "layout/item_findrec_h_0" leads to RoundedImageItemBinding. This is another
            // case where the class name does not echo the layout name.
            return new RoundedImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_findrec_h is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/item_gas_0".equals(tag)) {
            return new ItemGasBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gas is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/item_hot_list_0".equals(tag)) {
            return new ItemHotListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_list is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/item_mnemonics_0".equals(tag)) {
            return new ItemMnemonicsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mnemonics is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/item_netpay_0".equals(tag)) {
            return new ItemNetpayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_netpay is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/item_node_0".equals(tag)) {
            // The item_node tag yields an ItemNodeBinding.
            return new ItemNodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_node is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/item_paylist_0".equals(tag)) {
            return new ItemPaylistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_paylist is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/item_pledge_node_0".equals(tag)) {
            return new ItemPledgeNodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pledge_node is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/item_sel_assets_0".equals(tag)) {
            return new ItemSelAssetsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sel_assets is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/item_select_link_0".equals(tag)) {
            return new ItemSelectLinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_link is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/item_setassets_0".equals(tag)) {
            return new ItemSetassetsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_setassets is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/item_system_notice_0".equals(tag)) {
            return new ItemSystemNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_system_notice is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/item_transaction_notice_0".equals(tag)) {
            // The layout item_transaction_notice produces a TimeBannerBinding. This is the last of
            // the cases whose class name differs from its layout name.
            return new TimeBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_notice is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/item_version_log_0".equals(tag)) {
            return new ItemVersionLogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_version_log is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/setting_main_fragment_0".equals(tag)) {
            return new SettingMainFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setting_main_fragment is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/network_picker_0".equals(tag)) {
            // Index 98 comes from the final put in the static table, which is keyed by
            // R.layout.network_picker instead of a literal. This case and the last key of
            // InnerLayoutIdLookup complete the three edits that every layout needs.
            return new NetworkPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for network_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index lookup gave 0, because every case either returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. A null or empty array returns null
   * before any table lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup runs as in the one-view overload, and an unknown id also falls through to null.
    int localizedLayoutId = layoutIndexByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the null-tag check this overload returns null for every
      // known layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to a layout id. A null tag returns 0 before the map is touched,
   * and an unknown tag also gives 0. Example: "layout/item_node_0" returns R.layout.item_node,
   * while "layout/item_node" without the suffix is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here triggers the static initializer of InnerLayoutIdLookup on first use. The
    // map is therefore built on the first call to this method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through a SparseArray, whose get returns null for missing keys.
   * Only id 0 has a name, "_all", so every other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the id-to-name table. It is initialised the first time convertBrIdToString reads
   * sKeys.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 fits the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor blocks instantiation, so the class serves only as a static holder.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holder for the tag-to-layout-id map read by getLayoutId. It loads lazily on first access, like
   * InnerBrLookup.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(97) rounds up to 128 buckets with a resize threshold of 96, so the 97th of the 98
     * puts below triggers one resize to 256 buckets. Each key must match, character for character,
     * the string that its getDataBinder case compares.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // Round trip: "layout/activity_about_0" gives R.layout.activity_about. Passed back to
      // getDataBinder, that value must hit index 1 in layoutIndexByResId, or the binding request
      // returns null.
      sKeys.put("layout/activity_about_0", com.example.gstoken.R.layout.activity_about);
      sKeys.put("layout/activity_add_rpc_0", com.example.gstoken.R.layout.activity_add_rpc);
      sKeys.put("layout/activity_add_token_0", com.example.gstoken.R.layout.activity_add_token);
      sKeys.put("layout/activity_addassets_0", com.example.gstoken.R.layout.activity_addassets);
      sKeys.put("layout/activity_address_book_0", com.example.gstoken.R.layout.activity_address_book);
      sKeys.put("layout/activity_backup_mnemonics_0", com.example.gstoken.R.layout.activity_backup_mnemonics);
      sKeys.put("layout/activity_binding_0", com.example.gstoken.R.layout.activity_binding);
      sKeys.put("layout/activity_check_mne_0", com.example.gstoken.R.layout.activity_check_mne);
      sKeys.put("layout/activity_claim_0", com.example.gstoken.R.layout.activity_claim);
      sKeys.put("layout/activity_com_dapp_0", com.example.gstoken.R.layout.activity_com_dapp);
      sKeys.put("layout/activity_create_node_0", com.example.gstoken.R.layout.activity_create_node);
      sKeys.put("layout/activity_dapp_address_0", com.example.gstoken.R.layout.activity_dapp_address);
      sKeys.put("layout/activity_dapp_main_0", com.example.gstoken.R.layout.activity_dapp_main);
      sKeys.put("layout/activity_dapp_search_0", com.example.gstoken.R.layout.activity_dapp_search);
      sKeys.put("layout/activity_dapp_sign_0", com.example.gstoken.R.layout.activity_dapp_sign);
      sKeys.put("layout/activity_dapp_trans_0", com.example.gstoken.R.layout.activity_dapp_trans);
      sKeys.put("layout/activity_etaddress_0", com.example.gstoken.R.layout.activity_etaddress);
      sKeys.put("layout/activity_import_main_0", com.example.gstoken.R.layout.activity_import_main);
      sKeys.put("layout/activity_invitation_0", com.example.gstoken.R.layout.activity_invitation);
      sKeys.put("layout/activity_language_list_0", com.example.gstoken.R.layout.activity_language_list);
      sKeys.put("layout/activity_m_import_0", com.example.gstoken.R.layout.activity_m_import);
      sKeys.put("layout/activity_main_0", com.example.gstoken.R.layout.activity_main);
      sKeys.put("layout/activity_mining_0", com.example.gstoken.R.layout.activity_mining);
      sKeys.put("layout/activity_mypay_0", com.example.gstoken.R.layout.activity_mypay);
      sKeys.put("layout/activity_node_details_0", com.example.gstoken.R.layout.activity_node_details);
      sKeys.put("layout/activity_notice_main_0", com.example.gstoken.R.layout.activity_notice_main);
      // Keys follow the layout name, not the binding class, so this entry is named
      // activity_notice_web although case 27 builds TitleWebViewBinding.
      sKeys.put("layout/activity_notice_web_0", com.example.gstoken.R.layout.activity_notice_web);
      sKeys.put("layout/activity_pay_home_0", com.example.gstoken.R.layout.activity_pay_home);
      sKeys.put("layout/activity_paylist_0", com.example.gstoken.R.layout.activity_paylist);
      sKeys.put("layout/activity_pledge_0", com.example.gstoken.R.layout.activity_pledge);
      sKeys.put("layout/activity_privatekey_0", com.example.gstoken.R.layout.activity_privatekey);
      sKeys.put("layout/activity_recharge_0", com.example.gstoken.R.layout.activity_recharge);
      sKeys.put("layout/activity_redeem_0", com.example.gstoken.R.layout.activity_redeem);
      sKeys.put("layout/activity_reward_0", com.example.gstoken.R.layout.activity_reward);
      sKeys.put("layout/activity_search_setassets_0", com.example.gstoken.R.layout.activity_search_setassets);
      sKeys.put("layout/activity_see_import_0", com.example.gstoken.R.layout.activity_see_import);
      sKeys.put("layout/activity_setassets_0", com.example.gstoken.R.layout.activity_setassets);
      sKeys.put("layout/activity_shear_0", com.example.gstoken.R.layout.activity_shear);
      sKeys.put("layout/activity_submit_dapp_0", com.example.gstoken.R.layout.activity_submit_dapp);
      sKeys.put("layout/activity_submit_token_0", com.example.gstoken.R.layout.activity_submit_token);
      sKeys.put("layout/activity_system_setting_0", com.example.gstoken.R.layout.activity_system_setting);
      sKeys.put("layout/activity_trans_details_0", com.example.gstoken.R.layout.activity_trans_details);
      sKeys.put("layout/activity_trx_resources_0", com.example.gstoken.R.layout.activity_trx_resources);
      sKeys.put("layout/activity_version_log_0", com.example.gstoken.R.layout.activity_version_log);
      sKeys.put("layout/activity_web_main_0", com.example.gstoken.R.layout.activity_web_main);
      sKeys.put("layout/activity_withdrawal_0", com.example.gstoken.R.layout.activity_withdrawal);
      sKeys.put("layout/advertisement_activity_0", com.example.gstoken.R.layout.advertisement_activity);
      sKeys.put("layout/dialog_add_0", com.example.gstoken.R.layout.dialog_add);
      sKeys.put("layout/dialog_approve_0", com.example.gstoken.R.layout.dialog_approve);
      // A repeated key in this block would silently replace the earlier value, so each tag must
      // appear once. Its layout id must also be the one whose index selects the case with that
      // tag.
      sKeys.put("layout/dialog_confirm_transaction_0", com.example.gstoken.R.layout.dialog_confirm_transaction);
      sKeys.put("layout/dialog_dapp_0", com.example.gstoken.R.layout.dialog_dapp);
      sKeys.put("layout/dialog_dapp_menu_0", com.example.gstoken.R.layout.dialog_dapp_menu);
      sKeys.put("layout/dialog_edit_commission_0", com.example.gstoken.R.layout.dialog_edit_commission);
      sKeys.put("layout/dialog_export_0", com.example.gstoken.R.layout.dialog_export);
      sKeys.put("layout/dialog_select_coin_0", com.example.gstoken.R.layout.dialog_select_coin);
      sKeys.put("layout/dialog_select_link_0", com.example.gstoken.R.layout.dialog_select_link);
      sKeys.put("layout/fragment_assets_0", com.example.gstoken.R.layout.fragment_assets);
      sKeys.put("layout/fragment_cross_chain_0", com.example.gstoken.R.layout.fragment_cross_chain);
      sKeys.put("layout/fragment_dapp_main_0", com.example.gstoken.R.layout.fragment_dapp_main);
      sKeys.put("layout/fragment_dapp_trans_data_0", com.example.gstoken.R.layout.fragment_dapp_trans_data);
      sKeys.put("layout/fragment_dapp_trans_details_0", com.example.gstoken.R.layout.fragment_dapp_trans_details);
      sKeys.put("layout/fragment_exchange_0", com.example.gstoken.R.layout.fragment_exchange);
      sKeys.put("layout/fragment_findrech_0", com.example.gstoken.R.layout.fragment_findrech);
      sKeys.put("layout/fragment_market_0", com.example.gstoken.R.layout.fragment_market);
      sKeys.put("layout/fragment_mynodelist_0", com.example.gstoken.R.layout.fragment_mynodelist);
      sKeys.put("layout/fragment_netpay_0", com.example.gstoken.R.layout.fragment_netpay);
      sKeys.put("layout/fragment_new_market_0", com.example.gstoken.R.layout.fragment_new_market);
      sKeys.put("layout/fragment_nodelist_0", com.example.gstoken.R.layout.fragment_nodelist);
      sKeys.put("layout/fragment_paylist_0", com.example.gstoken.R.layout.fragment_paylist);
      sKeys.put("layout/fragment_ranking_list_0", com.example.gstoken.R.layout.fragment_ranking_list);
      sKeys.put("layout/fragment_system_notice_0", com.example.gstoken.R.layout.fragment_system_notice);
      sKeys.put("layout/fragment_trans_notice_0", com.example.gstoken.R.layout.fragment_trans_notice);
      sKeys.put("layout/fragment_typedapp_list_0", com.example.gstoken.R.layout.fragment_typedapp_list);
      sKeys.put("layout/gp_title_0", com.example.gstoken.R.layout.gp_title);
      sKeys.put("layout/header_setassets_0", com.example.gstoken.R.layout.header_setassets);
      sKeys.put("layout/home_sp_activity_0", com.example.gstoken.R.layout.home_sp_activity);
      sKeys.put("layout/item_addassets_0", com.example.gstoken.R.layout.item_addassets);
      sKeys.put("layout/item_address_book_0", com.example.gstoken.R.layout.item_address_book);
      sKeys.put("layout/item_assets_0", com.example.gstoken.R.layout.item_assets);
      sKeys.put("layout/item_dapp_type_0", com.example.gstoken.R.layout.item_dapp_type);
      sKeys.put("layout/item_findrec_h_0", com.example.gstoken.R.layout.item_findrec_h);
      sKeys.put("layout/item_gas_0", com.example.gstoken.R.layout.item_gas);
      sKeys.put("layout/item_history_0", com.example.gstoken.R.layout.item_history);
      sKeys.put("layout/item_hot_list_0", com.example.gstoken.R.layout.item_hot_list);
      sKeys.put("layout/item_language_0", com.example.gstoken.R.layout.item_language);
      sKeys.put("layout/item_mnemonics_0", com.example.gstoken.R.layout.item_mnemonics);
      sKeys.put("layout/item_netpay_0", com.example.gstoken.R.layout.item_netpay);
      sKeys.put("layout/item_node_0", com.example.gstoken.R.layout.item_node);
      sKeys.put("layout/item_paylist_0", com.example.gstoken.R.layout.item_paylist);
      sKeys.put("layout/item_pledge_node_0", com.example.gstoken.R.layout.item_pledge_node);
      sKeys.put("layout/item_sel_assets_0", com.example.gstoken.R.layout.item_sel_assets);
      sKeys.put("layout/item_select_link_0", com.example.gstoken.R.layout.item_select_link);
      sKeys.put("layout/item_setassets_0", com.example.gstoken.R.layout.item_setassets);
      sKeys.put("layout/item_system_notice_0", com.example.gstoken.R.layout.item_system_notice);
      sKeys.put("layout/item_transaction_notice_0", com.example.gstoken.R.layout.item_transaction_notice);
      sKeys.put("layout/item_version_log_0", com.example.gstoken.R.layout.item_version_log);
      sKeys.put("layout/setting_main_fragment_0", com.example.gstoken.R.layout.setting_main_fragment);
      // The network_picker entry pairs with index 98 and case 98, which gives this layout the full
      // set of three entries.
      sKeys.put("layout/network_picker_0", com.example.gstoken.R.layout.network_picker);
    }

    /**
     * The private constructor keeps this holder static-only; sKeys is reached only through the
     * class.
     */
    private InnerLayoutIdLookup() {}
  }
}
