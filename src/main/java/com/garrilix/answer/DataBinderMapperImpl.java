package com.garrilix.answer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data binding layouts to their binding classes. It also lists the mappers of
 * the modules this one depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final int LAYOUT_DIALOGANSWERHOMESIGNIN = 2;

  private static final int LAYOUT_DIALOGANSWERQYSIGNIN = 3;

  private static final int LAYOUT_DIALOGANSWERRESULT = 4;

  private static final int LAYOUT_DIALOGENERGYOVER = 5;

  private static final int LAYOUT_DIALOGFILLRECEIVERINFO = 6;

  private static final int LAYOUT_DIALOGGAMETASK = 7;

  private static final int LAYOUT_DIALOGSECURITYVERIFICATION = 8;

  private static final int LAYOUT_DIALOGSELECTWITHDRAWWAY = 9;

  private static final int LAYOUT_DIALOGSETUP = 10;

  private static final int LAYOUT_DIALOGTASKWITHDRAWSUCCESS = 11;

  private static final int LAYOUT_DIALOGWITHDRAWACCOUNT = 12;

  private static final int LAYOUT_FRAGMENTANSWERLOTTERY = 13;

  private static final int LAYOUT_FRAGMENTANSWERQY = 14;

  private static final int LAYOUT_FRAGMENTUSERWALLET = 15;

  private static final int LAYOUT_FRAMENTANSWERHOME = 16;

  private static final int LAYOUT_ITEMROLLINGINFO = 17;

  private static final int LAYOUT_ITEMWITHDRAWTASK = 18;

  private static final int LAYOUT_VIEWBOTTOMPROGRESSBAR = 19;

  private static final int LAYOUT_VIEWHOMETOPBAR = 20;

  private static final int LAYOUT_VIEWHOMETOPBARANSWER = 21;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_answer_home_sign_in, LAYOUT_DIALOGANSWERHOMESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_answer_qy_sign_in, LAYOUT_DIALOGANSWERQYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_answer_result, LAYOUT_DIALOGANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_energy_over, LAYOUT_DIALOGENERGYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_fill_receiver_info, LAYOUT_DIALOGFILLRECEIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_game_task, LAYOUT_DIALOGGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_security_verification, LAYOUT_DIALOGSECURITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_select_withdraw_way, LAYOUT_DIALOGSELECTWITHDRAWWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_setup, LAYOUT_DIALOGSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_task_withdraw_success, LAYOUT_DIALOGTASKWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_withdraw_account, LAYOUT_DIALOGWITHDRAWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.fragment_answer_lottery, LAYOUT_FRAGMENTANSWERLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.fragment_answer_qy, LAYOUT_FRAGMENTANSWERQY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.fragment_user_wallet, LAYOUT_FRAGMENTUSERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.frament_answer_home, LAYOUT_FRAMENTANSWERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.item_rolling_info, LAYOUT_ITEMROLLINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.item_withdraw_task, LAYOUT_ITEMWITHDRAWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.view_bottom_progress_bar, LAYOUT_VIEWBOTTOMPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.view_home_top_bar, LAYOUT_VIEWHOMETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.view_home_top_bar_answer, LAYOUT_VIEWHOMETOPBARANSWER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new com.garrilix.answer.databinding.ActivityWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERHOMESIGNIN: {
          if ("layout/dialog_answer_home_sign_in_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogAnswerHomeSignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_home_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERQYSIGNIN: {
          if ("layout/dialog_answer_qy_sign_in_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogAnswerQySignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_qy_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERRESULT: {
          if ("layout/dialog_answer_result_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogAnswerResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENERGYOVER: {
          if ("layout/dialog_energy_over_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogEnergyOverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_energy_over is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILLRECEIVERINFO: {
          if ("layout/dialog_fill_receiver_info_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogFillReceiverInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fill_receiver_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMETASK: {
          if ("layout/dialog_game_task_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogGameTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECURITYVERIFICATION: {
          if ("layout/dialog_security_verification_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogSecurityVerificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTWITHDRAWWAY: {
          if ("layout/dialog_select_withdraw_way_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogSelectWithdrawWayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_withdraw_way is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETUP: {
          if ("layout/dialog_setup_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogSetupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKWITHDRAWSUCCESS: {
          if ("layout/dialog_task_withdraw_success_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWACCOUNT: {
          if ("layout/dialog_withdraw_account_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogWithdrawAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERLOTTERY: {
          if ("layout/fragment_answer_lottery_0".equals(tag)) {
            return new com.garrilix.answer.databinding.FragmentAnswerLotteryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERQY: {
          if ("layout/fragment_answer_qy_0".equals(tag)) {
            return new com.garrilix.answer.databinding.FragmentAnswerQyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_qy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERWALLET: {
          if ("layout/fragment_user_wallet_0".equals(tag)) {
            return new com.garrilix.answer.databinding.FragmentUserWalletBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTANSWERHOME: {
          if ("layout/frament_answer_home_0".equals(tag)) {
            return new com.garrilix.answer.databinding.FramentAnswerHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLINGINFO: {
          if ("layout/item_rolling_info_0".equals(tag)) {
            return new com.garrilix.answer.databinding.ItemRollingInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWTASK: {
          if ("layout/item_withdraw_task_0".equals(tag)) {
            return new com.garrilix.answer.databinding.ItemWithdrawTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_task is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMPROGRESSBAR: {
          if ("layout/view_bottom_progress_bar_0".equals(tag)) {
            return new com.garrilix.answer.databinding.ViewBottomProgressBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMETOPBAR: {
          if ("layout/view_home_top_bar_0".equals(tag)) {
            return new com.garrilix.answer.databinding.ViewHomeTopBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMETOPBARANSWER: {
          if ("layout/view_home_top_bar_answer_0".equals(tag)) {
            return new com.garrilix.answer.databinding.ViewHomeTopBarAnswerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_top_bar_answer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    private InnerBrLookup() {
    }
    static final SparseArray<String> sKeys = new SparseArray<String>(21);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apiResult");
      sKeys.put(2, "click");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "errorMessage");
      sKeys.put(5, "fragment");
      sKeys.put(6, "handler");
      sKeys.put(7, "item");
      sKeys.put(8, "musicEnabled");
      sKeys.put(9, "networkState");
      sKeys.put(10, "pageState");
      sKeys.put(11, "payType");
      sKeys.put(12, "presenter");
      sKeys.put(13, "rewardEnabled");
      sKeys.put(14, "ruleList");
      sKeys.put(15, "selectedWay");
      sKeys.put(16, "signInState");
      sKeys.put(17, "type");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "vm");
      sKeys.put(20, "walletState");
    }
  }

  private static class InnerLayoutIdLookup {
    private InnerLayoutIdLookup() {
    }
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);
    static {
      sKeys.put("layout/activity_web_0", com.garrilix.answer.R.layout.activity_web);
      sKeys.put("layout/dialog_answer_home_sign_in_0", com.garrilix.answer.R.layout.dialog_answer_home_sign_in);
      sKeys.put("layout/dialog_answer_qy_sign_in_0", com.garrilix.answer.R.layout.dialog_answer_qy_sign_in);
      sKeys.put("layout/dialog_answer_result_0", com.garrilix.answer.R.layout.dialog_answer_result);
      sKeys.put("layout/dialog_energy_over_0", com.garrilix.answer.R.layout.dialog_energy_over);
      sKeys.put("layout/dialog_fill_receiver_info_0", com.garrilix.answer.R.layout.dialog_fill_receiver_info);
      sKeys.put("layout/dialog_game_task_0", com.garrilix.answer.R.layout.dialog_game_task);
      sKeys.put("layout/dialog_security_verification_0", com.garrilix.answer.R.layout.dialog_security_verification);
      sKeys.put("layout/dialog_select_withdraw_way_0", com.garrilix.answer.R.layout.dialog_select_withdraw_way);
      sKeys.put("layout/dialog_setup_0", com.garrilix.answer.R.layout.dialog_setup);
      sKeys.put("layout/dialog_task_withdraw_success_0", com.garrilix.answer.R.layout.dialog_task_withdraw_success);
      sKeys.put("layout/dialog_withdraw_account_0", com.garrilix.answer.R.layout.dialog_withdraw_account);
      sKeys.put("layout/fragment_answer_lottery_0", com.garrilix.answer.R.layout.fragment_answer_lottery);
      sKeys.put("layout/fragment_answer_qy_0", com.garrilix.answer.R.layout.fragment_answer_qy);
      sKeys.put("layout/fragment_user_wallet_0", com.garrilix.answer.R.layout.fragment_user_wallet);
      sKeys.put("layout/frament_answer_home_0", com.garrilix.answer.R.layout.frament_answer_home);
      sKeys.put("layout/item_rolling_info_0", com.garrilix.answer.R.layout.item_rolling_info);
      sKeys.put("layout/item_withdraw_task_0", com.garrilix.answer.R.layout.item_withdraw_task);
      sKeys.put("layout/view_bottom_progress_bar_0", com.garrilix.answer.R.layout.view_bottom_progress_bar);
      sKeys.put("layout/view_home_top_bar_0", com.garrilix.answer.R.layout.view_home_top_bar);
      sKeys.put("layout/view_home_top_bar_answer_0", com.garrilix.answer.R.layout.view_home_top_bar_answer);
    }
  }

}
