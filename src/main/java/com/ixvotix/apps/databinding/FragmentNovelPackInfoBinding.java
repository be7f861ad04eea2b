/*
 * Binds the view tree of layout fragment_novel_pack_info to an object holding typed references to
 * twenty-five of its descendants plus the root. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up each id in a fixed order and stops at the first one that
 * is missing; otherwise it calls the private constructor with every view. The object keeps no
 * state beyond these final references, and rootWrapper and getRoot() are the same LinearLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentNovelPackInfoBinding implements ViewBinding {
  /**
   * Root of the tree and return value of getRoot. The constructor takes it as a separate argument
   * from rootWrapper, though bind passes the same view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBuyPack;

  /**
   * Same type as btnBuyPack and declared right after it, so only the order of constructor
   * arguments keeps the two apart.
   */
  @NonNull
  public final LinearLayout btnBuyPackEd;

  @NonNull
  public final ImageView iconListChapter;

  @NonNull
  public final ImageView iconPageA4;

  @NonNull
  public final ImageView iconShop;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout linearChapterOrder;

  /**
   * Not searched by id: bind assigns it the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootWrapper;

  @NonNull
  public final TextView myCoin;

  @NonNull
  public final LinearLayout myCoinBlock;

  @NonNull
  public final ImageView novelPackBuyingBtnIcon;

  @NonNull
  public final ImageView novelPackBuyingBtnIconEd;

  @NonNull
  public final TextView novelPackBuyingBtnTextCoin;

  @NonNull
  public final TextView novelPackBuyingBtnTextDesc;

  @NonNull
  public final TextView novelPackBuyingBtnTextDescEd;

  @NonNull
  public final LinearLayout novelPackHeaderWrapper;

  @NonNull
  public final TextView packDesc;

  @NonNull
  public final TextView packTitle;

  @NonNull
  public final TextView packWriter;

  @NonNull
  public final TextView totalA4;

  @NonNull
  public final TextView totalChapter;

  @NonNull
  public final TextView totalDownload;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterOrder;

  private FragmentNovelPackInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBuyPack, @NonNull LinearLayout btnBuyPackEd,
      @NonNull ImageView iconListChapter, @NonNull ImageView iconPageA4, @NonNull ImageView iconShop,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout linearChapterOrder,
      @NonNull LinearLayout rootWrapper, @NonNull TextView myCoin,
      @NonNull LinearLayout myCoinBlock, @NonNull ImageView novelPackBuyingBtnIcon,
      @NonNull ImageView novelPackBuyingBtnIconEd, @NonNull TextView novelPackBuyingBtnTextCoin,
      @NonNull TextView novelPackBuyingBtnTextDesc, @NonNull TextView novelPackBuyingBtnTextDescEd,
      @NonNull LinearLayout novelPackHeaderWrapper, @NonNull TextView packDesc,
      @NonNull TextView packTitle, @NonNull TextView packWriter, @NonNull TextView totalA4,
      @NonNull TextView totalChapter, @NonNull TextView totalDownload, @NonNull TextView tvBy,
      @NonNull TextView tvChapterName, @NonNull TextView tvChapterOrder) {
    // Each parameter goes to the field of the same name; values arrive already checked for null by
    // bind, the only caller of this private constructor.
    this.rootView = rootView;
    this.btnBuyPack = btnBuyPack;
    this.btnBuyPackEd = btnBuyPackEd;
    this.iconListChapter = iconListChapter;
    this.iconPageA4 = iconPageA4;
    this.iconShop = iconShop;
    this.line1 = line1;
    this.line2 = line2;
    this.linearChapterOrder = linearChapterOrder;
    this.rootWrapper = rootWrapper;
    this.myCoin = myCoin;
    this.myCoinBlock = myCoinBlock;
    this.novelPackBuyingBtnIcon = novelPackBuyingBtnIcon;
    this.novelPackBuyingBtnIconEd = novelPackBuyingBtnIconEd;
    this.novelPackBuyingBtnTextCoin = novelPackBuyingBtnTextCoin;
    this.novelPackBuyingBtnTextDesc = novelPackBuyingBtnTextDesc;
    this.novelPackBuyingBtnTextDescEd = novelPackBuyingBtnTextDescEd;
    this.novelPackHeaderWrapper = novelPackHeaderWrapper;
    this.packDesc = packDesc;
    this.packTitle = packTitle;
    this.packWriter = packWriter;
    this.totalA4 = totalA4;
    this.totalChapter = totalChapter;
    this.totalDownload = totalDownload;
    this.tvBy = tvBy;
    this.tvChapterName = tvChapterName;
    this.tvChapterOrder = tvChapterOrder;
  }

  /**
   * Returns the root LinearLayout under which every referenced view sits.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root has no parent and its layout
   * attributes are not resolved against one.
   */
  @NonNull
  public static FragmentNovelPackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass true for attachToParent must also pass a non-null parent, since addView is
   * then called on it.
   */
  @NonNull
  public static FragmentNovelPackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, so the returned view is always the layout's
    // root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_novel_pack_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added to parent just above stays there.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty-five ids with matching view types and whose root
   * is a LinearLayout.
   */
  @NonNull
  public static FragmentNovelPackInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error path can name it after a break.
    int id;
    // Successful lookups fall through to the return inside this block; any null breaks out to the
    // throw below it.
    missingId: {
      id = R.id.btn_buy_pack;
      // Null here means no view under rootView has this id; a view of the wrong class fails
      // instead with ClassCastException on assignment.
      LinearLayout btnBuyPack = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPack == null) {
        break missingId;
      }

      id = R.id.btn_buy_pack_ed;
      LinearLayout btnBuyPackEd = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPackEd == null) {
        break missingId;
      }

      // The layout mixes camelCase ids like this one with snake_case ids. Each constant follows
      // the name in the layout, so renaming an id there means renaming it here too.
      id = R.id.iconListChapter;
      ImageView iconListChapter = ViewBindings.findChildViewById(rootView, id);
      if (iconListChapter == null) {
        break missingId;
      }

      id = R.id.iconPageA4;
      ImageView iconPageA4 = ViewBindings.findChildViewById(rootView, id);
      if (iconPageA4 == null) {
        break missingId;
      }

      id = R.id.iconShop;
      ImageView iconShop = ViewBindings.findChildViewById(rootView, id);
      if (iconShop == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linearChapterOrder;
      LinearLayout linearChapterOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearChapterOrder == null) {
        break missingId;
      }

      // The root cast comes after eight lookups, so a root that is not a LinearLayout shows up
      // only once those eight ids are found.
      LinearLayout rootWrapper = (LinearLayout) rootView;

      id = R.id.my_coin;
      TextView myCoin = ViewBindings.findChildViewById(rootView, id);
      if (myCoin == null) {
        break missingId;
      }

      id = R.id.my_coin_block;
      LinearLayout myCoinBlock = ViewBindings.findChildViewById(rootView, id);
      if (myCoinBlock == null) {
        break missingId;
      }

      id = R.id.novel_pack_buying_btn_icon;
      ImageView novelPackBuyingBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (novelPackBuyingBtnIcon == null) {
        break missingId;
      }

      id = R.id.novel_pack_buying_btn_icon_ed;
      ImageView novelPackBuyingBtnIconEd = ViewBindings.findChildViewById(rootView, id);
      if (novelPackBuyingBtnIconEd == null) {
        break missingId;
      }

      id = R.id.novel_pack_buying_btn_text_coin;
      TextView novelPackBuyingBtnTextCoin = ViewBindings.findChildViewById(rootView, id);
      if (novelPackBuyingBtnTextCoin == null) {
        break missingId;
      }

      id = R.id.novel_pack_buying_btn_text_desc;
      TextView novelPackBuyingBtnTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (novelPackBuyingBtnTextDesc == null) {
        break missingId;
      }

      id = R.id.novel_pack_buying_btn_text_desc_ed;
      TextView novelPackBuyingBtnTextDescEd = ViewBindings.findChildViewById(rootView, id);
      if (novelPackBuyingBtnTextDescEd == null) {
        break missingId;
      }

      id = R.id.novel_pack_header_wrapper;
      LinearLayout novelPackHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (novelPackHeaderWrapper == null) {
        break missingId;
      }

      id = R.id.pack_desc;
      TextView packDesc = ViewBindings.findChildViewById(rootView, id);
      if (packDesc == null) {
        break missingId;
      }

      id = R.id.pack_title;
      TextView packTitle = ViewBindings.findChildViewById(rootView, id);
      if (packTitle == null) {
        break missingId;
      }

      id = R.id.pack_writer;
      TextView packWriter = ViewBindings.findChildViewById(rootView, id);
      if (packWriter == null) {
        break missingId;
      }

      id = R.id.total_a4;
      TextView totalA4 = ViewBindings.findChildViewById(rootView, id);
      if (totalA4 == null) {
        break missingId;
      }

      id = R.id.total_chapter;
      TextView totalChapter = ViewBindings.findChildViewById(rootView, id);
      if (totalChapter == null) {
        break missingId;
      }

      id = R.id.total_download;
      TextView totalDownload = ViewBindings.findChildViewById(rootView, id);
      if (totalDownload == null) {
        break missingId;
      }

      id = R.id.tvBy;
      TextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvChapterOrder;
      TextView tvChapterOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterOrder == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. Several neighbours share a type,
      // such as btnBuyPack and btnBuyPackEd or the three novelPackBuyingBtnText views, so a swap
      // would compile and bind the wrong view.
      return new FragmentNovelPackInfoBinding((LinearLayout) rootView, btnBuyPack, btnBuyPackEd,
          iconListChapter, iconPageA4, iconShop, line1, line2, linearChapterOrder, rootWrapper,
          myCoin, myCoinBlock, novelPackBuyingBtnIcon, novelPackBuyingBtnIconEd,
          novelPackBuyingBtnTextCoin, novelPackBuyingBtnTextDesc, novelPackBuyingBtnTextDescEd,
          novelPackHeaderWrapper, packDesc, packTitle, packWriter, totalA4, totalChapter,
          totalDownload, tvBy, tvChapterName, tvChapterOrder);
    }
    // For example, if both pack_title and total_a4 are absent, the break at pack_title fires first
    // and the message names only pack_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException carrying the resource name, rather than returning a binding
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
