/*
 * Resolves Android data binding lookups for this app's layouts: given a layout resource id and an
 * inflated root view, getDataBinder picks and builds the matching binding class, while getLayoutId
 * and convertBrIdToString answer the reverse lookups from a root tag string and from a numeric
 * binding variable id. Three static tables drive this. layoutIds turns a resource id into a small
 * local id that selects a switch case, InnerLayoutIdLookup maps tag strings back to resource ids,
 * and InnerBrLookup maps variable ids to names. All three are filled in static initializers and
 * only read afterwards, so the only order the code needs is class loading. A layout missing from
 * layoutIds yields null, and collectDependencies supplies one more mapper, from the androidx base
 * adapters library, for the data binding framework to consult alongside this one.
 */
package com.ixvotix.apps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.databinding.ActivityChapterListBindingImpl;
import com.ixvotix.apps.databinding.ComponentInternetNoConnectionBindingImpl;
import com.ixvotix.apps.databinding.CustomButtonFavoriteBindingImpl;
import com.ixvotix.apps.databinding.DialogProgressLoadBindingImpl;
import com.ixvotix.apps.databinding.DialogPurchaseProductBindingImpl;
import com.ixvotix.apps.databinding.FragmentResultRecommendTrendBindingImpl;
import com.ixvotix.apps.databinding.ItemCategoryLoadingListBindingImpl;
import com.ixvotix.apps.databinding.ItemCategoryListBindingImpl;
import com.ixvotix.apps.databinding.ItemChapterListBindingImpl;
import com.ixvotix.apps.databinding.ItemCoinListBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelCardBindingImpl;
import com.ixvotix.apps.databinding.ItemChapterListLoadingBindingImpl;
import com.ixvotix.apps.databinding.ItemChapterLockBindingImpl;
import com.ixvotix.apps.databinding.ItemChapterPagingListBindingImpl;
import com.ixvotix.apps.databinding.ItemChapterReadFirstBindingImpl;
import com.ixvotix.apps.databinding.ItemCommentLoadingBindingImpl;
import com.ixvotix.apps.databinding.ItemDeviceListBindingImpl;
import com.ixvotix.apps.databinding.ItemEmptyLargeBindingImpl;
import com.ixvotix.apps.databinding.ItemEmptySmallBindingImpl;
import com.ixvotix.apps.databinding.ItemFooterDeviceListBindingImpl;
import com.ixvotix.apps.databinding.ItemHeaderDeviceListBindingImpl;
import com.ixvotix.apps.databinding.ItemInlineTagBindingImpl;
import com.ixvotix.apps.databinding.ItemLoadMoreBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelButtonBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelEbookListBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelHashtagListBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelHeaderDescriptionCoverBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelHeaderDescriptionCoverLoadingBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelHeaderFavoriteBadgeBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelHeaderTitleCoverBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelImageCoverBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelListLoadStateFooterBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelNotFoundBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelSectionBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelSectionNoLineBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelStatusBanBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelStatusDeleteBindingImpl;
import com.ixvotix.apps.databinding.ItemNovelStatusHiddenBindingImpl;
import com.ixvotix.apps.databinding.ItemPackChapterListBindingImpl;
import com.ixvotix.apps.databinding.ItemPagingBarBindingImpl;
import com.ixvotix.apps.databinding.ItemDaldaLioBindingImpl;
import com.ixvotix.apps.databinding.ItemPurchasedWaitingInQueueBindingImpl;
import com.ixvotix.apps.databinding.ItemRecommendNovelCardListBindingImpl;
import com.ixvotix.apps.databinding.ItemRecommendNovelListBindingImpl;
import com.ixvotix.apps.databinding.ItemUserWriteCommentBindingImpl;
import com.ixvotix.apps.databinding.LayoutCatergoryListDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places that must agree: a put in layoutIds, a case in the
 * single-view getDataBinder whose tag literal is "layout/" plus the layout name plus "_0", and
 * that same string as a key in InnerLayoutIdLookup. If a tag literal differs by even one character
 * between the switch and the lookup table, getLayoutId would still find the layout while
 * getDataBinder would reject a view carrying that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps the layout resource id to a dense local id from 1 to 46, so the switch in getDataBinder
   * can use small case labels. The capacity of 46 equals the number of entries below. Adding a
   * layout means adding a put here and a matching case in the switch.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(46);

  static {
    // The local ids only need to be positive, unique and paired with the same case number below.
    // Zero is reserved because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // reads that 0 as not mapped.
    layoutIds.put(R.layout.activity_chapter_list, 1);
    layoutIds.put(R.layout.component_internet_no_connection, 2);
    layoutIds.put(R.layout.custom_button_favorite, 3);
    layoutIds.put(R.layout.dialog_progress_load, 4);
    layoutIds.put(R.layout.dialog_purchase_product, 5);
    layoutIds.put(R.layout.fragment_result_recommend_trend, 6);
    layoutIds.put(R.layout.item_category_loading_list, 7);
    layoutIds.put(R.layout.item_chapter_list, 8);
    layoutIds.put(R.layout.item_chapter_list_loading, 9);
    layoutIds.put(R.layout.item_chapter_lock, 10);
    layoutIds.put(R.layout.item_chapter_paging_list, 11);
    layoutIds.put(R.layout.item_chapter_read_first, 12);
    layoutIds.put(R.layout.item_comment_loading, 13);
    layoutIds.put(R.layout.item_device_list, 14);
    layoutIds.put(R.layout.item_empty_large, 15);
    layoutIds.put(R.layout.item_empty_small, 16);
    layoutIds.put(R.layout.item_footer_device_list, 17);
    layoutIds.put(R.layout.item_header_device_list, 18);
    layoutIds.put(R.layout.item_inline_tag, 19);
    layoutIds.put(R.layout.item_load_more, 20);
    layoutIds.put(R.layout.item_novel_button, 21);
    layoutIds.put(R.layout.item_novel_ebook_list, 22);
    layoutIds.put(R.layout.item_novel_hashtag_list, 23);
    layoutIds.put(R.layout.item_novel_header_description_cover, 24);
    layoutIds.put(R.layout.item_novel_header_description_cover_loading, 25);
    layoutIds.put(R.layout.item_novel_header_favorite_badge, 26);
    layoutIds.put(R.layout.item_novel_header_title_cover, 27);
    layoutIds.put(R.layout.item_novel_image_cover, 28);
    layoutIds.put(R.layout.item_novel_list_load_state_footer, 29);
    layoutIds.put(R.layout.item_novel_not_found, 30);
    layoutIds.put(R.layout.item_novel_section, 31);
    layoutIds.put(R.layout.item_novel_section_no_line, 32);
    layoutIds.put(R.layout.item_novel_status_ban, 33);
    layoutIds.put(R.layout.item_novel_status_delete, 34);
    layoutIds.put(R.layout.item_novel_status_hidden, 35);
    layoutIds.put(R.layout.item_pack_chapter_list, 36);
    layoutIds.put(R.layout.item_paging_bar, 37);
    layoutIds.put(R.layout.item_purchase_all, 38);
    layoutIds.put(R.layout.item_purchased_waiting_in_queue, 39);
    layoutIds.put(R.layout.item_recommend_novel_card_list, 40);
    layoutIds.put(R.layout.item_recommend_novel_list, 41);
    layoutIds.put(R.layout.item_user_write_comment, 42);
    layoutIds.put(R.layout.layout_catergory_list_dialog, 43);
    // Ids 44 to 46 are not in alphabetical order with the rest. The order has no effect, since
    // each layout is found by key and each case by number.
    layoutIds.put(R.layout.item_category_list, 44);
    layoutIds.put(R.layout.item_coin_list, 45);
    layoutIds.put(R.layout.item_novel_card, 46);
  }

  /**
   * Builds a new one-element list on every call, holding a fresh base adapters mapper. The
   * capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root inflation path. For example, layoutId R.layout.item_chapter_list with a root
   * tagged "layout/item_chapter_list_0" maps to local id 8, reaches case 8, matches the tag and
   * returns a new ItemChapterListBindingImpl built from bindingComponent and that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id that was never put into layoutIds comes back as 0, the SparseIntArray default.
    // The check below then sends it straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The layout is checked before the tag is read, so an unmapped layout on an untagged view
    // returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // Only the root view's own tag is consulted; child views and their tags play no part in
      // choosing the binding.
      final Object tag = view.getTag();
      // A mapped layout whose root carries no tag fails here with a RuntimeException before any
      // case runs, since every case needs a tag to compare.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The case number is the local id from layoutIds. Each case works the same way: compare the
      // root tag with that layout's literal, then either construct the binding or throw.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String
          // naming another layout, simply compares false and reaches the throw below.
          if ("layout/activity_chapter_list_0".equals(tag)) {
            return new ActivityChapterListBindingImpl(bindingComponent, view);
          }
          // A tag that does not match the resource id ends here with an IllegalArgumentException
          // carrying the received tag. No binding is built, and nothing falls through to the final
          // return null, because each case either returns or throws.
          throw new IllegalArgumentException("The tag for activity_chapter_list is invalid. Received: " + tag);
        }
        case  2: {
          // Every case from here to 46 repeats this shape with its own layout name, so a mismatch
          // always names the expected layout and the received tag in its message.
          if ("layout/component_internet_no_connection_0".equals(tag)) {
            return new ComponentInternetNoConnectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_internet_no_connection is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/custom_button_favorite_0".equals(tag)) {
            return new CustomButtonFavoriteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_button_favorite is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_progress_load_0".equals(tag)) {
            return new DialogProgressLoadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_load is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_purchase_product_0".equals(tag)) {
            return new DialogPurchaseProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_product is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_result_recommend_trend_0".equals(tag)) {
            return new FragmentResultRecommendTrendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_recommend_trend is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_category_loading_list_0".equals(tag)) {
            return new ItemCategoryLoadingListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_loading_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_chapter_list_0".equals(tag)) {
            return new ItemChapterListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_chapter_list_loading_0".equals(tag)) {
            return new ItemChapterListLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_list_loading is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_chapter_lock_0".equals(tag)) {
            return new ItemChapterLockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_lock is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_chapter_paging_list_0".equals(tag)) {
            return new ItemChapterPagingListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_paging_list is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_chapter_read_first_0".equals(tag)) {
            return new ItemChapterReadFirstBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_read_first is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_comment_loading_0".equals(tag)) {
            return new ItemCommentLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_loading is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_device_list_0".equals(tag)) {
            return new ItemDeviceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_empty_large_0".equals(tag)) {
            return new ItemEmptyLargeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_large is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_empty_small_0".equals(tag)) {
            return new ItemEmptySmallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_small is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_footer_device_list_0".equals(tag)) {
            return new ItemFooterDeviceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_device_list is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_header_device_list_0".equals(tag)) {
            return new ItemHeaderDeviceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header_device_list is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_inline_tag_0".equals(tag)) {
            return new ItemInlineTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_inline_tag is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_load_more_0".equals(tag)) {
            return new ItemLoadMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_novel_button_0".equals(tag)) {
            return new ItemNovelButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_button is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_novel_ebook_list_0".equals(tag)) {
            return new ItemNovelEbookListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_ebook_list is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_novel_hashtag_list_0".equals(tag)) {
            return new ItemNovelHashtagListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_hashtag_list is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_novel_header_description_cover_0".equals(tag)) {
            return new ItemNovelHeaderDescriptionCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_header_description_cover is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_novel_header_description_cover_loading_0".equals(tag)) {
            return new ItemNovelHeaderDescriptionCoverLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_header_description_cover_loading is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_novel_header_favorite_badge_0".equals(tag)) {
            return new ItemNovelHeaderFavoriteBadgeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_header_favorite_badge is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_novel_header_title_cover_0".equals(tag)) {
            return new ItemNovelHeaderTitleCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_header_title_cover is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_novel_image_cover_0".equals(tag)) {
            return new ItemNovelImageCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_image_cover is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_novel_list_load_state_footer_0".equals(tag)) {
            return new ItemNovelListLoadStateFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_list_load_state_footer is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_novel_not_found_0".equals(tag)) {
            return new ItemNovelNotFoundBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_not_found is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_novel_section_0".equals(tag)) {
            return new ItemNovelSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_section is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_novel_section_no_line_0".equals(tag)) {
            return new ItemNovelSectionNoLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_section_no_line is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_novel_status_ban_0".equals(tag)) {
            return new ItemNovelStatusBanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_status_ban is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_novel_status_delete_0".equals(tag)) {
            return new ItemNovelStatusDeleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_status_delete is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_novel_status_hidden_0".equals(tag)) {
            return new ItemNovelStatusHiddenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_status_hidden is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_pack_chapter_list_0".equals(tag)) {
            return new ItemPackChapterListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pack_chapter_list is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_paging_bar_0".equals(tag)) {
            return new ItemPagingBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_paging_bar is invalid. Received: " + tag);
        }
        // Local id 38 belongs to item_purchase_all, yet the object built is an
        // ItemDaldaLioBindingImpl rather than a class named after the layout. When tracing this
        // entry, search by the layout name; the tag must still equal the key for item_purchase_all
        // in InnerLayoutIdLookup.
        case  38: {
          if ("layout/item_purchase_all_0".equals(tag)) {
            return new ItemDaldaLioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_all is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_purchased_waiting_in_queue_0".equals(tag)) {
            return new ItemPurchasedWaitingInQueueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_purchased_waiting_in_queue is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_recommend_novel_card_list_0".equals(tag)) {
            return new ItemRecommendNovelCardListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_novel_card_list is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_recommend_novel_list_0".equals(tag)) {
            return new ItemRecommendNovelListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_novel_list is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_user_write_comment_0".equals(tag)) {
            return new ItemUserWriteCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_write_comment is invalid. Received: " + tag);
        }
        case  43: {
          // The layout name is spelled layout_catergory_list_dialog in the resource id, the tag
          // and the binding class alike. All three must keep this same spelling to stay matched.
          if ("layout/layout_catergory_list_dialog_0".equals(tag)) {
            return new LayoutCatergoryListDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_catergory_list_dialog is invalid. Received: " + tag);
        }
        // Cases 44 to 46 follow the same pattern. Each constructor receives the bindingComponent
        // that the caller passed in, unchanged.
        case  44: {
          if ("layout/item_category_list_0".equals(tag)) {
            return new ItemCategoryListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_coin_list_0".equals(tag)) {
            return new ItemCoinListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_list is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_novel_card_0".equals(tag)) {
            return new ItemNovelCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds had no entry. Each case of the switch either returns or throws,
    // and every local id from 1 to 46 has a case.
    return null;
  }

  /**
   * Multi-root variant, used when a layout inflates into several top-level views; only views[0]
   * supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the layout lookup, so even a mapped layout is not
    // checked for a tag in that case.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: an unknown layout gives 0, which skips everything and
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so none of the 46 layouts is built from a view array. A
      // known layout still throws when the first view has no tag, and otherwise falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here. Apart from the RuntimeException above, this method
    // returns null for every input.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: the whole tag string must match a key exactly. For
   * example, "layout/item_novel_card_0" returns R.layout.item_novel_card, while
   * "layout/item_novel_card" without the _0 suffix, or any unknown string, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 up front. The same 0 stands for not found below, matching the 0 that
    // layoutIds gives for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup. For example, 6 returns "item" and 0 returns "_all", while
   * any id outside 0 to 9 returns null, the SparseArray default, which is passed straight to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The binding variable names by id, the ids the setters of the *BindingImpl classes notify.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 9 are dense and each holds one variable name. The initial capacity of 10 equals
     * the number of puts, so the array is sized for exactly these entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 holds "_all", the data binding entry that stands for every variable of a binding at
      // once rather than any single one.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "actionHandler");
      sKeys.put(3, "event");
      sKeys.put(4, "eventAction");
      sKeys.put(5, "eventActionTag");
      sKeys.put(6, "item");
      sKeys.put(7, "purchaseAction");
      sKeys.put(8, "purchaseEvent");
      sKeys.put(9, "tagItem");
    }
  }

  /**
   * The layouts by the tag their root carries ("layout/<name>_0").
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity hint of 46 matches the 46 puts, one per layout in layoutIds. The values are
     * resource ids, not the local ids from layoutIds, so any nonzero result of getLayoutId is a
     * valid layoutId argument for getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key is exactly the tag literal tested in the matching switch case. Editing one
      // without the other splits the two lookups, as the tag would then resolve here but be
      // rejected when binding.
      sKeys.put("layout/activity_chapter_list_0", R.layout.activity_chapter_list);
      sKeys.put("layout/component_internet_no_connection_0", R.layout.component_internet_no_connection);
      sKeys.put("layout/custom_button_favorite_0", R.layout.custom_button_favorite);
      sKeys.put("layout/dialog_progress_load_0", R.layout.dialog_progress_load);
      sKeys.put("layout/dialog_purchase_product_0", R.layout.dialog_purchase_product);
      sKeys.put("layout/fragment_result_recommend_trend_0", R.layout.fragment_result_recommend_trend);
      sKeys.put("layout/item_category_loading_list_0", R.layout.item_category_loading_list);
      sKeys.put("layout/item_chapter_list_0", R.layout.item_chapter_list);
      sKeys.put("layout/item_chapter_list_loading_0", R.layout.item_chapter_list_loading);
      sKeys.put("layout/item_chapter_lock_0", R.layout.item_chapter_lock);
      sKeys.put("layout/item_chapter_paging_list_0", R.layout.item_chapter_paging_list);
      sKeys.put("layout/item_chapter_read_first_0", R.layout.item_chapter_read_first);
      sKeys.put("layout/item_comment_loading_0", R.layout.item_comment_loading);
      sKeys.put("layout/item_device_list_0", R.layout.item_device_list);
      sKeys.put("layout/item_empty_large_0", R.layout.item_empty_large);
      sKeys.put("layout/item_empty_small_0", R.layout.item_empty_small);
      sKeys.put("layout/item_footer_device_list_0", R.layout.item_footer_device_list);
      sKeys.put("layout/item_header_device_list_0", R.layout.item_header_device_list);
      sKeys.put("layout/item_inline_tag_0", R.layout.item_inline_tag);
      sKeys.put("layout/item_load_more_0", R.layout.item_load_more);
      sKeys.put("layout/item_novel_button_0", R.layout.item_novel_button);
      sKeys.put("layout/item_novel_ebook_list_0", R.layout.item_novel_ebook_list);
      sKeys.put("layout/item_novel_hashtag_list_0", R.layout.item_novel_hashtag_list);
      sKeys.put("layout/item_novel_header_description_cover_0", R.layout.item_novel_header_description_cover);
      sKeys.put("layout/item_novel_header_description_cover_loading_0", R.layout.item_novel_header_description_cover_loading);
      sKeys.put("layout/item_novel_header_favorite_badge_0", R.layout.item_novel_header_favorite_badge);
      sKeys.put("layout/item_novel_header_title_cover_0", R.layout.item_novel_header_title_cover);
      sKeys.put("layout/item_novel_image_cover_0", R.layout.item_novel_image_cover);
      sKeys.put("layout/item_novel_list_load_state_footer_0", R.layout.item_novel_list_load_state_footer);
      sKeys.put("layout/item_novel_not_found_0", R.layout.item_novel_not_found);
      sKeys.put("layout/item_novel_section_0", R.layout.item_novel_section);
      sKeys.put("layout/item_novel_section_no_line_0", R.layout.item_novel_section_no_line);
      sKeys.put("layout/item_novel_status_ban_0", R.layout.item_novel_status_ban);
      sKeys.put("layout/item_novel_status_delete_0", R.layout.item_novel_status_delete);
      sKeys.put("layout/item_novel_status_hidden_0", R.layout.item_novel_status_hidden);
      sKeys.put("layout/item_pack_chapter_list_0", R.layout.item_pack_chapter_list);
      sKeys.put("layout/item_paging_bar_0", R.layout.item_paging_bar);
      // The key keeps the item_purchase_all name even though case 38 builds
      // ItemDaldaLioBindingImpl, because this table is keyed by layout and never by binding class.
      sKeys.put("layout/item_purchase_all_0", R.layout.item_purchase_all);
      sKeys.put("layout/item_purchased_waiting_in_queue_0", R.layout.item_purchased_waiting_in_queue);
      sKeys.put("layout/item_recommend_novel_card_list_0", R.layout.item_recommend_novel_card_list);
      sKeys.put("layout/item_recommend_novel_list_0", R.layout.item_recommend_novel_list);
      sKeys.put("layout/item_user_write_comment_0", R.layout.item_user_write_comment);
      sKeys.put("layout/layout_catergory_list_dialog_0", R.layout.layout_catergory_list_dialog);
      sKeys.put("layout/item_category_list_0", R.layout.item_category_list);
      sKeys.put("layout/item_coin_list_0", R.layout.item_coin_list);
      sKeys.put("layout/item_novel_card_0", R.layout.item_novel_card);
    }
  }
}
