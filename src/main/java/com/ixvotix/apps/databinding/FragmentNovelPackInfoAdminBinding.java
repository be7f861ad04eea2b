/*
 * Binds the view tree of layout fragment_novel_pack_info_admin to an object whose final fields
 * point at its children, so callers reach them by field instead of repeated id lookups. Both
 * inflate overloads build the tree and pass its root to bind. bind finds each required child by id
 * and confirms it exists and has the declared type, and only then calls the private constructor.
 * All fields share one tree owned by the root LinearLayout, and rootWrapper is that root itself.
 * If any required id is absent, bind throws and no object is returned.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ComponentCountDownDateTime;
import com.ixvotix.apps.view.ComponentNovelPackInfoDiscountHeader;

public final class FragmentNovelPackInfoAdminBinding implements ViewBinding {
  /**
   * Owner of the whole tree; getRoot returns it, and bind stores the same instance in rootWrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBuyAdmin;

  @NonNull
  public final LinearLayout btnDownloadPackSuccessAdmin;

  @NonNull
  public final ImageView imgShopping;

  @NonNull
  public final LinearLayout layoutChapterBottom;

  /**
   * Filled by no lookup: bind casts the root view itself, so this field and getRoot() are always
   * the same object.
   */
  @NonNull
  public final LinearLayout rootWrapper;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RelativeLayout packViewmoreStory;

  @NonNull
  public final TextView tvChapterOrder;

  @NonNull
  public final TextView tvChapterShow;

  @NonNull
  public final TextView tvDescriptionNovelPackAdmin;

  @NonNull
  public final TextView tvPackViewmoreStory;

  @NonNull
  public final TextView tvStatusCountChapterAdmin;

  /**
   * Typed as an app component, so the view with this id must be that class or a subclass; any
   * other class makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final ComponentCountDownDateTime viewComponentCountdownDateTime;

  @NonNull
  public final ComponentNovelPackInfoDiscountHeader viewNovelPackDiscountHeader;

  private FragmentNovelPackInfoAdminBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBuyAdmin, @NonNull LinearLayout btnDownloadPackSuccessAdmin,
      @NonNull ImageView imgShopping, @NonNull LinearLayout layoutChapterBottom,
      @NonNull LinearLayout rootWrapper, @NonNull View line1, @NonNull View line3,
      @NonNull View line4, @NonNull RelativeLayout packViewmoreStory,
      @NonNull TextView tvChapterOrder, @NonNull TextView tvChapterShow,
      @NonNull TextView tvDescriptionNovelPackAdmin, @NonNull TextView tvPackViewmoreStory,
      @NonNull TextView tvStatusCountChapterAdmin,
      @NonNull ComponentCountDownDateTime viewComponentCountdownDateTime,
      @NonNull ComponentNovelPackInfoDiscountHeader viewNovelPackDiscountHeader) {
    this.rootView = rootView;
    this.btnBuyAdmin = btnBuyAdmin;
    this.btnDownloadPackSuccessAdmin = btnDownloadPackSuccessAdmin;
    this.imgShopping = imgShopping;
    this.layoutChapterBottom = layoutChapterBottom;
    this.rootWrapper = rootWrapper;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.packViewmoreStory = packViewmoreStory;
    this.tvChapterOrder = tvChapterOrder;
    this.tvChapterShow = tvChapterShow;
    this.tvDescriptionNovelPackAdmin = tvDescriptionNovelPackAdmin;
    this.tvPackViewmoreStory = tvPackViewmoreStory;
    this.tvStatusCountChapterAdmin = tvStatusCountChapterAdmin;
    this.viewComponentCountdownDateTime = viewComponentCountdownDateTime;
    this.viewNovelPackDiscountHeader = viewNovelPackDiscountHeader;
  }

  /**
   * Returns the stored root, the view to attach or display; every view held in the fields lies
   * beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelPackInfoAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false; with true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentNovelPackInfoAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is always false here. That way inflate returns the layout's own root rather than parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_novel_pack_info_admin, parent, false);
    if (attachToParent) {
      // Done before bind runs, so if bind then throws for a missing child, the root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelPackInfoAdminBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the search that failed.
    int id;
    // Labeled block: any failed lookup breaks to the error path after it, while success returns
    // from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.btn_buy_admin;
      // Searches the views under rootView for the id and yields null if none matches. The result
      // is cast to the variable's type on assignment, so a match of another view class throws
      // ClassCastException instead of breaking out.
      LinearLayout btnBuyAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAdmin == null) {
        break missingId;
      }

      id = R.id.btn_download_pack_success_admin;
      LinearLayout btnDownloadPackSuccessAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPackSuccessAdmin == null) {
        break missingId;
      }

      id = R.id.img_shopping;
      ImageView imgShopping = ViewBindings.findChildViewById(rootView, id);
      if (imgShopping == null) {
        break missingId;
      }

      id = R.id.layout_chapter_bottom;
      LinearLayout layoutChapterBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutChapterBottom == null) {
        break missingId;
      }

      // Cast, not looked up. A root that is not a LinearLayout throws ClassCastException, but only
      // after the four lookups above succeed, since a missing one breaks out first.
      LinearLayout rootWrapper = (LinearLayout) rootView;

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.pack_viewmore_story;
      RelativeLayout packViewmoreStory = ViewBindings.findChildViewById(rootView, id);
      if (packViewmoreStory == null) {
        break missingId;
      }

      id = R.id.tv_chapter_order;
      TextView tvChapterOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterOrder == null) {
        break missingId;
      }

      id = R.id.tv_chapter_show;
      TextView tvChapterShow = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterShow == null) {
        break missingId;
      }

      id = R.id.tv_description_novel_pack_admin;
      TextView tvDescriptionNovelPackAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionNovelPackAdmin == null) {
        break missingId;
      }

      id = R.id.tv_pack_viewmore_story;
      TextView tvPackViewmoreStory = ViewBindings.findChildViewById(rootView, id);
      if (tvPackViewmoreStory == null) {
        break missingId;
      }

      id = R.id.tv_status_count_chapter_admin;
      TextView tvStatusCountChapterAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCountChapterAdmin == null) {
        break missingId;
      }

      id = R.id.view_component_countdown_date_time;
      ComponentCountDownDateTime viewComponentCountdownDateTime = ViewBindings.findChildViewById(rootView, id);
      if (viewComponentCountdownDateTime == null) {
        break missingId;
      }

      id = R.id.view_novel_pack_discount_header;
      ComponentNovelPackInfoDiscountHeader viewNovelPackDiscountHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewNovelPackDiscountHeader == null) {
        break missingId;
      }

      return new FragmentNovelPackInfoAdminBinding((LinearLayout) rootView, btnBuyAdmin,
          btnDownloadPackSuccessAdmin, imgShopping, layoutChapterBottom, rootWrapper, line1, line3,
          line4, packViewmoreStory, tvChapterOrder, tvChapterShow, tvDescriptionNovelPackAdmin,
          tvPackViewmoreStory, tvStatusCountChapterAdmin, viewComponentCountdownDateTime,
          viewNovelPackDiscountHeader);
    }
    // Turns the numeric id into its package:type/entry name for the message; only the first
    // missing id in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
