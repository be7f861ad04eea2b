/*
 * Turns an inflated list_item_novel_chapter_pack layout into one object holding typed references
 * to its root RelativeLayout and 24 child views. Callers either go through inflate, which inflates
 * the layout and hands the result to bind, or call bind directly on a view they already inflated.
 * bind looks up each child by ID in a fixed order and only then calls the private constructor, so
 * every instance has all fields set and non-null. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

/**
 * Instances come only from bind, since the constructor is private, and each one stays tied to a
 * single inflated view tree for its whole life.
 */
public final class ListItemNovelChapterPackBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, kept private and handed out through getRoot to meet
   * the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Every public view field is final and assigned once from bind's lookups, so callers can use
   * them without null checks for as long as they hold this binding.
   */
  @NonNull
  public final RelativeLayout layoutPriceOriginalDiscountPack;

  @NonNull
  public final RelativeLayout layoutTagDiscountPack;

  @NonNull
  public final ImageView novelPackA4Icon;

  @NonNull
  public final TextView novelPackA4Text;

  @NonNull
  public final RelativeLayout novelPackBuyingBtn;

  @NonNull
  public final ImageView novelPackBuyingBtnIcon;

  @NonNull
  public final TextView novelPackBuyingBtnText;

  @NonNull
  public final ImageView novelPackChapterDot;

  @NonNull
  public final TextView novelPackChapterEnd;

  @NonNull
  public final ImageView novelPackChapterIcon;

  @NonNull
  public final TextView novelPackChapterStart;

  @NonNull
  public final TextView novelPackChapterText;

  @NonNull
  public final RelativeLayout novelPackChapters;

  @NonNull
  public final RelativeLayout novelPackInfoArea;

  @NonNull
  public final RelativeLayout novelPackLowerContainer;

  @NonNull
  public final RelativeLayout novelPackMainContainer;

  @NonNull
  public final TextView novelPackName;

  @NonNull
  public final ImageView novelPackSellsIcon;

  @NonNull
  public final TextView novelPackSellsText;

  @NonNull
  public final RelativeLayout relaPackItem;

  @NonNull
  public final TextView tvOnlyWeeklySale;

  @NonNull
  public final TextView tvPriceOriginalDiscount;

  @NonNull
  public final TextView tvTagDiscountTitle;

  @NonNull
  public final TextView tvTagPriceDiscountSubTitle;

  /**
   * Parameters are positional and many share a type, so the argument order in bind must match this
   * list exactly; swapping two TextViews would still compile but wire up the wrong views.
   */
  private ListItemNovelChapterPackBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout layoutPriceOriginalDiscountPack,
      @NonNull RelativeLayout layoutTagDiscountPack, @NonNull ImageView novelPackA4Icon,
      @NonNull TextView novelPackA4Text, @NonNull RelativeLayout novelPackBuyingBtn,
      @NonNull ImageView novelPackBuyingBtnIcon, @NonNull TextView novelPackBuyingBtnText,
      @NonNull ImageView novelPackChapterDot, @NonNull TextView novelPackChapterEnd,
      @NonNull ImageView novelPackChapterIcon, @NonNull TextView novelPackChapterStart,
      @NonNull TextView novelPackChapterText, @NonNull RelativeLayout novelPackChapters,
      @NonNull RelativeLayout novelPackInfoArea, @NonNull RelativeLayout novelPackLowerContainer,
      @NonNull RelativeLayout novelPackMainContainer, @NonNull TextView novelPackName,
      @NonNull ImageView novelPackSellsIcon, @NonNull TextView novelPackSellsText,
      @NonNull RelativeLayout relaPackItem, @NonNull TextView tvOnlyWeeklySale,
      @NonNull TextView tvPriceOriginalDiscount, @NonNull TextView tvTagDiscountTitle,
      @NonNull TextView tvTagPriceDiscountSubTitle) {
    this.root = root;
    this.layoutPriceOriginalDiscountPack = layoutPriceOriginalDiscountPack;
    this.layoutTagDiscountPack = layoutTagDiscountPack;
    this.novelPackA4Icon = novelPackA4Icon;
    this.novelPackA4Text = novelPackA4Text;
    this.novelPackBuyingBtn = novelPackBuyingBtn;
    this.novelPackBuyingBtnIcon = novelPackBuyingBtnIcon;
    this.novelPackBuyingBtnText = novelPackBuyingBtnText;
    this.novelPackChapterDot = novelPackChapterDot;
    this.novelPackChapterEnd = novelPackChapterEnd;
    this.novelPackChapterIcon = novelPackChapterIcon;
    this.novelPackChapterStart = novelPackChapterStart;
    this.novelPackChapterText = novelPackChapterText;
    this.novelPackChapters = novelPackChapters;
    this.novelPackInfoArea = novelPackInfoArea;
    this.novelPackLowerContainer = novelPackLowerContainer;
    this.novelPackMainContainer = novelPackMainContainer;
    this.novelPackName = novelPackName;
    this.novelPackSellsIcon = novelPackSellsIcon;
    this.novelPackSellsText = novelPackSellsText;
    this.relaPackItem = relaPackItem;
    this.tvOnlyWeeklySale = tvOnlyWeeklySale;
    this.tvPriceOriginalDiscount = tvPriceOriginalDiscount;
    this.tvTagDiscountTitle = tvTagDiscountTitle;
    this.tvTagPriceDiscountSubTitle = tvTagPriceDiscountSubTitle;
  }

  /**
   * Returns the same view that bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the layout's root layout_ attributes have no parent to resolve against and are
   * dropped, and the view is left unattached for the caller to add.
   */
  @NonNull
  public static ListItemNovelChapterPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNovelChapterPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new view rather than the
    // parent, while a non-null parent still supplies LayoutParams for it; attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.list_item_novel_chapter_pack, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup happens after attaching, so if a view is missing, the exception is thrown while
    // the incomplete tree is already inside the parent.
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout; it must be a RelativeLayout and must contain
   * every listed ID among its descendants, or this method throws.
   */
  @NonNull
  public static ListItemNovelChapterPackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // The only normal exit is the return at the end of the block; falling out of the block is how
    // the error path below is reached.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both this view and
      // novel_pack_name were absent, only this one would be named; id is reassigned before each
      // lookup, so it always holds the one just tried.
      id = R.id.layoutPriceOriginalDiscountPack;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent; the type comes from the assignment, so a view of another class under this ID fails
      // with a ClassCastException rather than returning null.
      RelativeLayout layoutPriceOriginalDiscountPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceOriginalDiscountPack == null) {
        break missingId;
      }

      id = R.id.layoutTagDiscountPack;
      RelativeLayout layoutTagDiscountPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagDiscountPack == null) {
        break missingId;
      }

      id = R.id.novel_pack_a4_icon;
      ImageView novelPackA4Icon = ViewBindings.findChildViewById(rootView, id);
      if (novelPackA4Icon == null) {
        break missingId;
      }

      id = R.id.novel_pack_a4_text;
      TextView novelPackA4Text = ViewBindings.findChildViewById(rootView, id);
      if (novelPackA4Text == null) {
        break missingId;
      }

      id = R.id.novel_pack_buying_btn;
      RelativeLayout novelPackBuyingBtn = ViewBindings.findChildViewById(rootView, id);
      if (novelPackBuyingBtn == null) {
        break missingId;
      }

      id = R.id.novel_pack_buying_btn_icon;
      ImageView novelPackBuyingBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (novelPackBuyingBtnIcon == null) {
        break missingId;
      }

      id = R.id.novel_pack_buying_btn_text;
      TextView novelPackBuyingBtnText = ViewBindings.findChildViewById(rootView, id);
      if (novelPackBuyingBtnText == null) {
        break missingId;
      }

      id = R.id.novel_pack_chapter_dot;
      ImageView novelPackChapterDot = ViewBindings.findChildViewById(rootView, id);
      if (novelPackChapterDot == null) {
        break missingId;
      }

      id = R.id.novel_pack_chapter_end;
      TextView novelPackChapterEnd = ViewBindings.findChildViewById(rootView, id);
      if (novelPackChapterEnd == null) {
        break missingId;
      }

      id = R.id.novel_pack_chapter_icon;
      ImageView novelPackChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (novelPackChapterIcon == null) {
        break missingId;
      }

      id = R.id.novel_pack_chapter_start;
      TextView novelPackChapterStart = ViewBindings.findChildViewById(rootView, id);
      if (novelPackChapterStart == null) {
        break missingId;
      }

      id = R.id.novel_pack_chapter_text;
      TextView novelPackChapterText = ViewBindings.findChildViewById(rootView, id);
      if (novelPackChapterText == null) {
        break missingId;
      }

      id = R.id.novel_pack_chapters;
      RelativeLayout novelPackChapters = ViewBindings.findChildViewById(rootView, id);
      if (novelPackChapters == null) {
        break missingId;
      }

      id = R.id.novel_pack_info_area;
      RelativeLayout novelPackInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (novelPackInfoArea == null) {
        break missingId;
      }

      id = R.id.novel_pack_lower_container;
      RelativeLayout novelPackLowerContainer = ViewBindings.findChildViewById(rootView, id);
      if (novelPackLowerContainer == null) {
        break missingId;
      }

      id = R.id.novel_pack_main_container;
      RelativeLayout novelPackMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (novelPackMainContainer == null) {
        break missingId;
      }

      id = R.id.novel_pack_name;
      TextView novelPackName = ViewBindings.findChildViewById(rootView, id);
      if (novelPackName == null) {
        break missingId;
      }

      id = R.id.novel_pack_sells_icon;
      ImageView novelPackSellsIcon = ViewBindings.findChildViewById(rootView, id);
      if (novelPackSellsIcon == null) {
        break missingId;
      }

      id = R.id.novel_pack_sells_text;
      TextView novelPackSellsText = ViewBindings.findChildViewById(rootView, id);
      if (novelPackSellsText == null) {
        break missingId;
      }

      id = R.id.relaPackItem;
      RelativeLayout relaPackItem = ViewBindings.findChildViewById(rootView, id);
      if (relaPackItem == null) {
        break missingId;
      }

      id = R.id.tv_only_weekly_sale;
      TextView tvOnlyWeeklySale = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyWeeklySale == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginalDiscount;
      TextView tvPriceOriginalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginalDiscount == null) {
        break missingId;
      }

      id = R.id.tvTagDiscountTitle;
      TextView tvTagDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvTagPriceDiscountSubTitle;
      TextView tvTagPriceDiscountSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPriceDiscountSubTitle == null) {
        break missingId;
      }

      // The cast of rootView throws a ClassCastException if the layout's root is not a
      // RelativeLayout, even after every child was found.
      return new ListItemNovelChapterPackBinding((RelativeLayout) rootView,
          layoutPriceOriginalDiscountPack, layoutTagDiscountPack, novelPackA4Icon, novelPackA4Text,
          novelPackBuyingBtn, novelPackBuyingBtnIcon, novelPackBuyingBtnText, novelPackChapterDot,
          novelPackChapterEnd, novelPackChapterIcon, novelPackChapterStart, novelPackChapterText,
          novelPackChapters, novelPackInfoArea, novelPackLowerContainer, novelPackMainContainer,
          novelPackName, novelPackSellsIcon, novelPackSellsText, relaPackItem, tvOnlyWeeklySale,
          tvPriceOriginalDiscount, tvTagDiscountTitle, tvTagPriceDiscountSubTitle);
    }
    // getResourceName gives the full package:type/entry form, for example ending in
    // id/novel_pack_name when that lookup failed, so the message shows the resource name rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
