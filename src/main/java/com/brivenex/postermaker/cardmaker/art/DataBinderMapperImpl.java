/*
 * Resolves this app's data-binding layouts to their generated binding classes and back.
 * getDataBinder turns a layout resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId maps such a tag back to the resource id, and convertBrIdToString maps BR
 * ids to names. The tables are static and filled once, and the index constants, both layout tables
 * and the switch cases all list the same nineteen layouts. collectDependencies hands over one
 * further mapper from the base adapters library.
 */
package com.brivenex.postermaker.cardmaker.art;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivenex.postermaker.cardmaker.art.databinding.ActivityEditScreenBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityFetchDataBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityHomePageBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityMyWorkBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.ActivitySettingBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityShareScreenBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.ActivitySplashBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityStickersSelectionBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.AddTextdialogBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.AdlayoutGrid1BindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.AdlayoutGridBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.CategoryItems1BindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.CategoryItemsBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.ColorPickerItemListBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.OverlayItemsBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.PosterItemsBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.PostersfragmentBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.StickerItemsBindingImpl;
import com.brivenex.postermaker.cardmaker.art.databinding.WorkItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 19 and 0 is never used, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYEDITSCREEN = 1;

  private static final int LAYOUT_ACTIVITYFETCHDATA = 2;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 3;

  private static final int LAYOUT_ACTIVITYMYWORK = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_ACTIVITYSHARESCREEN = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYSTICKERSSELECTION = 8;

  private static final int LAYOUT_ADDTEXTDIALOG = 9;

  private static final int LAYOUT_ADLAYOUTGRID = 10;

  private static final int LAYOUT_ADLAYOUTGRID1 = 11;

  private static final int LAYOUT_CATEGORYITEMS = 12;

  private static final int LAYOUT_CATEGORYITEMS1 = 13;

  private static final int LAYOUT_COLORPICKERITEMLIST = 14;

  private static final int LAYOUT_OVERLAYITEMS = 15;

  private static final int LAYOUT_POSTERITEMS = 16;

  private static final int LAYOUT_POSTERSFRAGMENT = 17;

  private static final int LAYOUT_STICKERITEMS = 18;

  private static final int LAYOUT_WORKITEM = 19;

  /**
   * Keyed by R.layout resource id, valued by the local index above; the initial capacity of 19
   * matches the nineteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // The static block runs once when the class is initialized, so the table is complete before
    // any getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_screen, LAYOUT_ACTIVITYEDITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fetch_data, LAYOUT_ACTIVITYFETCHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_page, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_work, LAYOUT_ACTIVITYMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_screen, LAYOUT_ACTIVITYSHARESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stickers_selection, LAYOUT_ACTIVITYSTICKERSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_textdialog, LAYOUT_ADDTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adlayout_grid, LAYOUT_ADLAYOUTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adlayout_grid1, LAYOUT_ADLAYOUTGRID1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_items, LAYOUT_CATEGORYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_items1, LAYOUT_CATEGORYITEMS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_picker_item_list, LAYOUT_COLORPICKERITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_items, LAYOUT_OVERLAYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poster_items, LAYOUT_POSTERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.postersfragment, LAYOUT_POSTERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_items, LAYOUT_STICKERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_item, LAYOUT_WORKITEM);
  }

  /**
   * Builds the binding for a single root view. A layout id not in the table returns null; a known
   * layout with a missing or wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.work_item gives 19 and reaches the LAYOUT_WORKITEM case, while any id
    // not put above gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag, not the layout id alone, decides whether a binding can be built, so a view
      // without one fails with RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws IllegalArgumentException, so no case
      // falls through to the null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITSCREEN: {
          // The literal's equals is used, so a non-String tag simply fails the match; a view
          // tagged "layout/work_item_0" passed with the activity_edit_screen id throws with that
          // tag in the message.
          if ("layout/activity_edit_screen_0".equals(tag)) {
            return new ActivityEditScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFETCHDATA: {
          if ("layout/activity_fetch_data_0".equals(tag)) {
            return new ActivityFetchDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fetch_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGE: {
          if ("layout/activity_home_page_0".equals(tag)) {
            return new ActivityHomePageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWORK: {
          if ("layout/activity_my_work_0".equals(tag)) {
            return new ActivityMyWorkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARESCREEN: {
          if ("layout/activity_share_screen_0".equals(tag)) {
            return new ActivityShareScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKERSSELECTION: {
          if ("layout/activity_stickers_selection_0".equals(tag)) {
            return new ActivityStickersSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_stickers_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDTEXTDIALOG: {
          if ("layout/add_textdialog_0".equals(tag)) {
            return new AddTextdialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_textdialog is invalid. Received: " + tag);
        }
        // adlayout_grid and adlayout_grid1 are separate layouts with separate tags and binding
        // classes, so a tag from one never builds the other.
        case  LAYOUT_ADLAYOUTGRID: {
          if ("layout/adlayout_grid_0".equals(tag)) {
            return new AdlayoutGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adlayout_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ADLAYOUTGRID1: {
          if ("layout/adlayout_grid1_0".equals(tag)) {
            return new AdlayoutGrid1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adlayout_grid1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEMS: {
          if ("layout/category_items_0".equals(tag)) {
            return new CategoryItemsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_items is invalid. Received: " + tag);
        }
        // As with the adlayout pair, category_items and category_items1 each accept only their own
        // tag.
        case  LAYOUT_CATEGORYITEMS1: {
          if ("layout/category_items1_0".equals(tag)) {
            return new CategoryItems1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_items1 is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORPICKERITEMLIST: {
          if ("layout/color_picker_item_list_0".equals(tag)) {
            return new ColorPickerItemListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for color_picker_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYITEMS: {
          if ("layout/overlay_items_0".equals(tag)) {
            return new OverlayItemsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for overlay_items is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTERITEMS: {
          if ("layout/poster_items_0".equals(tag)) {
            return new PosterItemsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for poster_items is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTERSFRAGMENT: {
          if ("layout/postersfragment_0".equals(tag)) {
            return new PostersfragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for postersfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERITEMS: {
          if ("layout/sticker_items_0".equals(tag)) {
            return new StickerItemsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sticker_items is invalid. Received: " + tag);
        }
        // Last case: the local index 19 matches the table size, so a new layout needs a new
        // constant, a put in both tables and a case here.
        case  LAYOUT_WORKITEM: {
          if ("layout/work_item_0".equals(tag)) {
            return new WorkItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for work_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id had no entry, that is when the local index was 0.
    return null;
  }

  /**
   * Variant for layouts whose root spans several views. A null or empty array returns null before
   * any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; a null tag there still throws, but the switch has no
      // cases, so any known layout with a tagged first view ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag maps to the layout resource id, and a null or
   * unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder, so its map is built on the first call here rather
    // than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from throwing NullPointerException on unboxing;
    // "layout/work_item_0" gives R.layout.work_item while "layout/work_item_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its name, for example 2 to "viewmodel"; SparseArray.get returns null for ids
   * not put, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a new base adapters mapper on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The ids and names must stay equal to the constants in BR, which uses the same four values 0 to
   * 3.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModels");
      sKeys.put(2, "viewmodel");
      sKeys.put(3, "viewmodel1");
    }
  }

  /**
   * The keys must be the exact strings tested in getDataBinder, or a tag that builds a binding
   * would map back to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_edit_screen_0", com.brivenex.postermaker.cardmaker.art.R.layout.activity_edit_screen);
      sKeys.put("layout/activity_fetch_data_0", com.brivenex.postermaker.cardmaker.art.R.layout.activity_fetch_data);
      sKeys.put("layout/activity_home_page_0", com.brivenex.postermaker.cardmaker.art.R.layout.activity_home_page);
      sKeys.put("layout/activity_my_work_0", com.brivenex.postermaker.cardmaker.art.R.layout.activity_my_work);
      sKeys.put("layout/activity_setting_0", com.brivenex.postermaker.cardmaker.art.R.layout.activity_setting);
      sKeys.put("layout/activity_share_screen_0", com.brivenex.postermaker.cardmaker.art.R.layout.activity_share_screen);
      sKeys.put("layout/activity_splash_0", com.brivenex.postermaker.cardmaker.art.R.layout.activity_splash);
      sKeys.put("layout/activity_stickers_selection_0", com.brivenex.postermaker.cardmaker.art.R.layout.activity_stickers_selection);
      sKeys.put("layout/add_textdialog_0", com.brivenex.postermaker.cardmaker.art.R.layout.add_textdialog);
      sKeys.put("layout/adlayout_grid_0", com.brivenex.postermaker.cardmaker.art.R.layout.adlayout_grid);
      sKeys.put("layout/adlayout_grid1_0", com.brivenex.postermaker.cardmaker.art.R.layout.adlayout_grid1);
      sKeys.put("layout/category_items_0", com.brivenex.postermaker.cardmaker.art.R.layout.category_items);
      sKeys.put("layout/category_items1_0", com.brivenex.postermaker.cardmaker.art.R.layout.category_items1);
      sKeys.put("layout/color_picker_item_list_0", com.brivenex.postermaker.cardmaker.art.R.layout.color_picker_item_list);
      sKeys.put("layout/overlay_items_0", com.brivenex.postermaker.cardmaker.art.R.layout.overlay_items);
      sKeys.put("layout/poster_items_0", com.brivenex.postermaker.cardmaker.art.R.layout.poster_items);
      sKeys.put("layout/postersfragment_0", com.brivenex.postermaker.cardmaker.art.R.layout.postersfragment);
      sKeys.put("layout/sticker_items_0", com.brivenex.postermaker.cardmaker.art.R.layout.sticker_items);
      sKeys.put("layout/work_item_0", com.brivenex.postermaker.cardmaker.art.R.layout.work_item);
    }
  }
}
