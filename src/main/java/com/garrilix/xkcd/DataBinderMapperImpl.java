/*
 * Maps this module's layout resource ids and binding tags to generated ViewDataBinding classes for
 * the data-binding runtime. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local index from 1 to 9, and the view's tag is then checked against that layout's expected tag
 * before its binding is built. collectDependencies lists the mappers of other modules. getLayoutId
 * and convertBrIdToString are reverse lookups served by two lazily loaded nested tables.
 */
package com.garrilix.xkcd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.xkcd.databinding.FragmentLogOutBindingImpl;
import com.garrilix.xkcd.databinding.FragmentToolUserBindingImpl;
import com.garrilix.xkcd.databinding.ItemBirthdayPasswordListBindingImpl;
import com.garrilix.xkcd.databinding.ItemHotToolListBindingImpl;
import com.garrilix.xkcd.databinding.ItemOilPriceListBindingImpl;
import com.garrilix.xkcd.databinding.ItemProvidentFundLoanListBindingImpl;
import com.garrilix.xkcd.databinding.ToolAboutUsFragmentBindingImpl;
import com.garrilix.xkcd.databinding.ToolFragmentMainBindingImpl;
import com.garrilix.xkcd.databinding.ToolFragmentSelectModelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has
   * to mean that the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTLOGOUT = 1;

  private static final int LAYOUT_FRAGMENTTOOLUSER = 2;

  private static final int LAYOUT_ITEMBIRTHDAYPASSWORDLIST = 3;

  private static final int LAYOUT_ITEMHOTTOOLLIST = 4;

  private static final int LAYOUT_ITEMOILPRICELIST = 5;

  private static final int LAYOUT_ITEMPROVIDENTFUNDLOANLIST = 6;

  private static final int LAYOUT_TOOLABOUTUSFRAGMENT = 7;

  private static final int LAYOUT_TOOLFRAGMENTMAIN = 8;

  private static final int LAYOUT_TOOLFRAGMENTSELECTMODEL = 9;

  /**
   * The capacity of 9 matches the nine layouts filled in by the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_user, LAYOUT_FRAGMENTTOOLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_birthday_password_list, LAYOUT_ITEMBIRTHDAYPASSWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_tool_list, LAYOUT_ITEMHOTTOOLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oil_price_list, LAYOUT_ITEMOILPRICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provident_fund_loan_list, LAYOUT_ITEMPROVIDENTFUNDLOANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_about_us_fragment, LAYOUT_TOOLABOUTUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main, LAYOUT_TOOLFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_select_model, LAYOUT_TOOLFRAGMENTSELECTMODEL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.ralrolio.common_business.DataBinderMapperImpl());
    result.add(new com.garrilix.answer.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.walk.DataBinderMapperImpl());
    result.add(new com.quliang.pay.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout id not handled here the lookup gives 0, the check below fails, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A handled layout must carry a tag on its root view; without one the inflated view cannot
      // be matched to a layout variant, so a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOGOUT: {
          // Only the "_0" tag is accepted for each layout. For example, layout id
          // R.layout.item_hot_tool_list maps to index 4 and needs the tag
          // "layout/item_hot_tool_list_0"; any other tag throws IllegalArgumentException.
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLUSER: {
          if ("layout/fragment_tool_user_0".equals(tag)) {
            return new FragmentToolUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIRTHDAYPASSWORDLIST: {
          if ("layout/item_birthday_password_list_0".equals(tag)) {
            return new ItemBirthdayPasswordListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_birthday_password_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTTOOLLIST: {
          if ("layout/item_hot_tool_list_0".equals(tag)) {
            return new ItemHotToolListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_tool_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOILPRICELIST: {
          if ("layout/item_oil_price_list_0".equals(tag)) {
            return new ItemOilPriceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_oil_price_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROVIDENTFUNDLOANLIST: {
          if ("layout/item_provident_fund_loan_list_0".equals(tag)) {
            return new ItemProvidentFundLoanListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_provident_fund_loan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLABOUTUSFRAGMENT: {
          if ("layout/tool_about_us_fragment_0".equals(tag)) {
            return new ToolAboutUsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_about_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAIN: {
          if ("layout/tool_fragment_main_0".equals(tag)) {
            return new ToolFragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSELECTMODEL: {
          if ("layout/tool_fragment_select_model_0".equals(tag)) {
            return new ToolFragmentSelectModelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_select_model is invalid. Received: " + tag);
        }
      }
    }
    // Null means that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a multi-view request for a known layout still returns null once its
      // root has been checked for a tag.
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
    // SparseArray.get returns null for an id with no entry, so an unknown BR id gives null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class whose static table is built only on first use, by the JVM's class
   * initialisation. It maps local BR ids 0 to 17 to property names in alphabetical order, with 0
   * for "_all".
   */
  private static class InnerBrLookup {
    private InnerBrLookup() {
    }
    static final SparseArray<String> sKeys = new SparseArray<String>(18);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "index");
      sKeys.put(7, "isOpen");
      sKeys.put(8, "item");
      sKeys.put(9, "mPayType");
      sKeys.put(10, "mResource");
      sKeys.put(11, "mWithdrawWay");
      sKeys.put(12, "resource");
      sKeys.put(13, "seeVideo");
      sKeys.put(14, "type");
      sKeys.put(15, "userRankBean");
      sKeys.put(16, "vm");
      sKeys.put(17, "withdrawWay");
    }
  }

  /**
   * Lazily built table from each of the nine "_0" tags to its layout resource id. It is the
   * inverse of the tag checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    private InnerLayoutIdLookup() {
    }
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);
    static {
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_tool_user_0", R.layout.fragment_tool_user);
      sKeys.put("layout/item_birthday_password_list_0", R.layout.item_birthday_password_list);
      sKeys.put("layout/item_hot_tool_list_0", R.layout.item_hot_tool_list);
      sKeys.put("layout/item_oil_price_list_0", R.layout.item_oil_price_list);
      sKeys.put("layout/item_provident_fund_loan_list_0", R.layout.item_provident_fund_loan_list);
      sKeys.put("layout/tool_about_us_fragment_0", R.layout.tool_about_us_fragment);
      sKeys.put("layout/tool_fragment_main_0", R.layout.tool_fragment_main);
      sKeys.put("layout/tool_fragment_select_model_0", R.layout.tool_fragment_select_model);
    }
  }
}
