package com.ralrolio.common_business;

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
  private static final int LAYOUT_DIALOGBAIMONEYOVER = 1;

  private static final int LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESSCOMMON = 2;

  private static final int LAYOUT_DIALOGNINELOTTERYANIM = 3;

  private static final int LAYOUT_DIALOGNINELOTTERYCLOSE = 4;

  private static final int LAYOUT_DIALOGNINEWITHDRAWSUCCESS = 5;

  private static final int LAYOUT_DIALOGREDADRESULT = 6;

  private static final int LAYOUT_DIALOGREDWITHDRAW = 7;

  private static final int LAYOUT_FRAGMENTNINELOTTERY = 8;

  private static final int LAYOUT_FRAGMENTNINELOTTERYZFB = 9;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAIN = 10;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAINFALLING = 11;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAINSIGN = 12;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.dialog_bai_money_over, LAYOUT_DIALOGBAIMONEYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.dialog_new_two_withdraw_success_common, LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESSCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.dialog_nine_lottery_anim, LAYOUT_DIALOGNINELOTTERYANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.dialog_nine_lottery_close, LAYOUT_DIALOGNINELOTTERYCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.dialog_nine_withdraw_success, LAYOUT_DIALOGNINEWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.dialog_red_ad_result, LAYOUT_DIALOGREDADRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.dialog_red_withdraw, LAYOUT_DIALOGREDWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.fragment_nine_lottery, LAYOUT_FRAGMENTNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.fragment_nine_lottery_zfb, LAYOUT_FRAGMENTNINELOTTERYZFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.fragment_red_envelop_rain, LAYOUT_FRAGMENTREDENVELOPRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.fragment_red_envelop_rain_falling, LAYOUT_FRAGMENTREDENVELOPRAINFALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrolio.common_business.R.layout.fragment_red_envelop_rain_sign, LAYOUT_FRAGMENTREDENVELOPRAINSIGN);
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
        case  LAYOUT_DIALOGBAIMONEYOVER: {
          if ("layout/dialog_bai_money_over_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.DialogBaiMoneyOverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bai_money_over is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESSCOMMON: {
          if ("layout/dialog_new_two_withdraw_success_common_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.DialogNewTwoWithdrawSuccessCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_two_withdraw_success_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYANIM: {
          if ("layout/dialog_nine_lottery_anim_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.DialogNineLotteryAnimBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYCLOSE: {
          if ("layout/dialog_nine_lottery_close_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.DialogNineLotteryCloseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_close is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINEWITHDRAWSUCCESS: {
          if ("layout/dialog_nine_withdraw_success_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.DialogNineWithdrawSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDADRESULT: {
          if ("layout/dialog_red_ad_result_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.DialogRedAdResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDWITHDRAW: {
          if ("layout/dialog_red_withdraw_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.DialogRedWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNINELOTTERY: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.FragmentNineLotteryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNINELOTTERYZFB: {
          if ("layout/fragment_nine_lottery_zfb_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.FragmentNineLotteryZfbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery_zfb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPRAIN: {
          if ("layout/fragment_red_envelop_rain_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.FragmentRedEnvelopRainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPRAINFALLING: {
          if ("layout/fragment_red_envelop_rain_falling_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.FragmentRedEnvelopRainFallingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_falling is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPRAINSIGN: {
          if ("layout/fragment_red_envelop_rain_sign_0".equals(tag)) {
            return new com.ralrolio.common_business.databinding.FragmentRedEnvelopRainSignBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_sign is invalid. Received: " + tag);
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
    static final SparseArray<String> sKeys = new SparseArray<String>(4);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickProxy");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "withdrawType");
    }
  }

  private static class InnerLayoutIdLookup {
    private InnerLayoutIdLookup() {
    }
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);
    static {
      sKeys.put("layout/dialog_bai_money_over_0", com.ralrolio.common_business.R.layout.dialog_bai_money_over);
      sKeys.put("layout/dialog_new_two_withdraw_success_common_0", com.ralrolio.common_business.R.layout.dialog_new_two_withdraw_success_common);
      sKeys.put("layout/dialog_nine_lottery_anim_0", com.ralrolio.common_business.R.layout.dialog_nine_lottery_anim);
      sKeys.put("layout/dialog_nine_lottery_close_0", com.ralrolio.common_business.R.layout.dialog_nine_lottery_close);
      sKeys.put("layout/dialog_nine_withdraw_success_0", com.ralrolio.common_business.R.layout.dialog_nine_withdraw_success);
      sKeys.put("layout/dialog_red_ad_result_0", com.ralrolio.common_business.R.layout.dialog_red_ad_result);
      sKeys.put("layout/dialog_red_withdraw_0", com.ralrolio.common_business.R.layout.dialog_red_withdraw);
      sKeys.put("layout/fragment_nine_lottery_0", com.ralrolio.common_business.R.layout.fragment_nine_lottery);
      sKeys.put("layout/fragment_nine_lottery_zfb_0", com.ralrolio.common_business.R.layout.fragment_nine_lottery_zfb);
      sKeys.put("layout/fragment_red_envelop_rain_0", com.ralrolio.common_business.R.layout.fragment_red_envelop_rain);
      sKeys.put("layout/fragment_red_envelop_rain_falling_0", com.ralrolio.common_business.R.layout.fragment_red_envelop_rain_falling);
      sKeys.put("layout/fragment_red_envelop_rain_sign_0", com.ralrolio.common_business.R.layout.fragment_red_envelop_rain_sign);
    }
  }

}
