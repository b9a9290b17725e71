package com.garrilix.walk;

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
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_DIALOGBINDPAYTYPE = 2;

  private static final int LAYOUT_DIALOGCONFIRMSIGNIN = 3;

  private static final int LAYOUT_DIALOGCONFIRMWITHDRAW = 4;

  private static final int LAYOUT_DIALOGENTERACCOUNT = 5;

  private static final int LAYOUT_DIALOGEXITAPPRED = 6;

  private static final int LAYOUT_DIALOGHOMEFLOAT = 7;

  private static final int LAYOUT_DIALOGHOMERTAWITHDRAW = 8;

  private static final int LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESS = 9;

  private static final int LAYOUT_DIALOGNEWWITHDRAWSUCCESS = 10;

  private static final int LAYOUT_DIALOGNEWERSIGNIN = 11;

  private static final int LAYOUT_DIALOGREDFALLRESULT = 12;

  private static final int LAYOUT_DIALOGREDFALLRESULTAD = 13;

  private static final int LAYOUT_DIALOGREDHOME = 14;

  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 15;

  private static final int LAYOUT_DIALOGTWONEWERSIGNIN = 16;

  private static final int LAYOUT_FRAGMENTREDHOME = 17;

  private static final int LAYOUT_FRAGMENTTASK = 18;

  private static final int LAYOUT_FRAGMENTWALLPAPERDETAIL = 19;

  private static final int LAYOUT_ITEMAPPFLOW = 20;

  private static final int LAYOUT_MAINCHARGEITEMLAYOUT = 21;

  private static final int LAYOUT_FRAGMENTWALLPAPERLIST = 22;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_bind_pay_type, LAYOUT_DIALOGBINDPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_confirm_sign_in, LAYOUT_DIALOGCONFIRMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_confirm_withdraw, LAYOUT_DIALOGCONFIRMWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_enter_account, LAYOUT_DIALOGENTERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_exit_app_red, LAYOUT_DIALOGEXITAPPRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_home_float, LAYOUT_DIALOGHOMEFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_home_rta_withdraw, LAYOUT_DIALOGHOMERTAWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_new_two_withdraw_success, LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_new_withdraw_success, LAYOUT_DIALOGNEWWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_newer_sign_in, LAYOUT_DIALOGNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_fall_result, LAYOUT_DIALOGREDFALLRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_fall_result_ad, LAYOUT_DIALOGREDFALLRESULTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_home, LAYOUT_DIALOGREDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_two_newer_sign_in, LAYOUT_DIALOGTWONEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_red_home, LAYOUT_FRAGMENTREDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_wallpaper_detail, LAYOUT_FRAGMENTWALLPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_app_flow, LAYOUT_ITEMAPPFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.main_charge_item_layout, LAYOUT_MAINCHARGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_wallpaper_list, LAYOUT_FRAGMENTWALLPAPERLIST);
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
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new com.garrilix.walk.databinding.ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDPAYTYPE: {
          if ("layout/dialog_bind_pay_type_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogBindPayTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMSIGNIN: {
          if ("layout/dialog_confirm_sign_in_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogConfirmSignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMWITHDRAW: {
          if ("layout/dialog_confirm_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogConfirmWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENTERACCOUNT: {
          if ("layout/dialog_enter_account_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogEnterAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enter_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPPRED: {
          if ("layout/dialog_exit_app_red_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogExitAppRedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app_red is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEFLOAT: {
          if ("layout/dialog_home_float_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogHomeFloatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_float is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMERTAWITHDRAW: {
          if ("layout/dialog_home_rta_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogHomeRtaWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_rta_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESS: {
          if ("layout/dialog_new_two_withdraw_success_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogNewTwoWithdrawSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_two_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWWITHDRAWSUCCESS: {
          if ("layout/dialog_new_withdraw_success_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogNewWithdrawSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERSIGNIN: {
          if ("layout/dialog_newer_sign_in_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogNewerSignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDFALLRESULT: {
          if ("layout/dialog_red_fall_result_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedFallResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDFALLRESULTAD: {
          if ("layout/dialog_red_fall_result_ad_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedFallResultAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_result_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDHOME: {
          if ("layout/dialog_red_home_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRedHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogTargetWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWONEWERSIGNIN: {
          if ("layout/dialog_two_newer_sign_in_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogTwoNewerSignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDHOME: {
          if ("layout/fragment_red_home_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentRedHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERDETAIL: {
          if ("layout/fragment_wallpaper_detail_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentWallpaperDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPFLOW: {
          if ("layout/item_app_flow_0".equals(tag)) {
            return new com.garrilix.walk.databinding.ItemAppFlowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_app_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCHARGEITEMLAYOUT: {
          if ("layout/main_charge_item_layout_0".equals(tag)) {
            return new com.garrilix.walk.databinding.MainChargeItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_charge_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERLIST: {
          if ("layout/fragment_wallpaper_list_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentWallpaperListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_list is invalid. Received: " + tag);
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
    static final SparseArray<String> sKeys = new SparseArray<String>(14);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionHandler");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "controller");
      sKeys.put(4, "dialog");
      sKeys.put(5, "eventHandler");
      sKeys.put(6, "listener");
      sKeys.put(7, "pageState");
      sKeys.put(8, "payType");
      sKeys.put(9, "refreshState");
      sKeys.put(10, "showAd");
      sKeys.put(11, "signDay");
      sKeys.put(12, "viewModel");
      sKeys.put(13, "withdrawType");
    }
  }

  private static class InnerLayoutIdLookup {
    private InnerLayoutIdLookup() {
    }
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);
    static {
      sKeys.put("layout/activity_login_0", com.garrilix.walk.R.layout.activity_login);
      sKeys.put("layout/dialog_bind_pay_type_0", com.garrilix.walk.R.layout.dialog_bind_pay_type);
      sKeys.put("layout/dialog_confirm_sign_in_0", com.garrilix.walk.R.layout.dialog_confirm_sign_in);
      sKeys.put("layout/dialog_confirm_withdraw_0", com.garrilix.walk.R.layout.dialog_confirm_withdraw);
      sKeys.put("layout/dialog_enter_account_0", com.garrilix.walk.R.layout.dialog_enter_account);
      sKeys.put("layout/dialog_exit_app_red_0", com.garrilix.walk.R.layout.dialog_exit_app_red);
      sKeys.put("layout/dialog_home_float_0", com.garrilix.walk.R.layout.dialog_home_float);
      sKeys.put("layout/dialog_home_rta_withdraw_0", com.garrilix.walk.R.layout.dialog_home_rta_withdraw);
      sKeys.put("layout/dialog_new_two_withdraw_success_0", com.garrilix.walk.R.layout.dialog_new_two_withdraw_success);
      sKeys.put("layout/dialog_new_withdraw_success_0", com.garrilix.walk.R.layout.dialog_new_withdraw_success);
      sKeys.put("layout/dialog_newer_sign_in_0", com.garrilix.walk.R.layout.dialog_newer_sign_in);
      sKeys.put("layout/dialog_red_fall_result_0", com.garrilix.walk.R.layout.dialog_red_fall_result);
      sKeys.put("layout/dialog_red_fall_result_ad_0", com.garrilix.walk.R.layout.dialog_red_fall_result_ad);
      sKeys.put("layout/dialog_red_home_0", com.garrilix.walk.R.layout.dialog_red_home);
      sKeys.put("layout/dialog_target_withdraw_0", com.garrilix.walk.R.layout.dialog_target_withdraw);
      sKeys.put("layout/dialog_two_newer_sign_in_0", com.garrilix.walk.R.layout.dialog_two_newer_sign_in);
      sKeys.put("layout/fragment_red_home_0", com.garrilix.walk.R.layout.fragment_red_home);
      sKeys.put("layout/fragment_task_0", com.garrilix.walk.R.layout.fragment_task);
      sKeys.put("layout/fragment_wallpaper_detail_0", com.garrilix.walk.R.layout.fragment_wallpaper_detail);
      sKeys.put("layout/item_app_flow_0", com.garrilix.walk.R.layout.item_app_flow);
      sKeys.put("layout/main_charge_item_layout_0", com.garrilix.walk.R.layout.main_charge_item_layout);
      sKeys.put("layout/fragment_wallpaper_list_0", com.garrilix.walk.R.layout.fragment_wallpaper_list);
    }
  }

}
