/*
 * Holds typed references to the views of the novel_pack_info_header layout, whose root is a
 * LinearLayout, so callers can reach those views without their own id lookups. An instance comes
 * from one of the inflate methods, which inflate the layout and pass its root to bind, or from
 * calling bind directly on a view tree inflated elsewhere. bind resolves every required child by
 * id before the private constructor stores them, so no public field is ever left null. A missing
 * child ends binding with a NullPointerException that names the resource.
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

public final class NovelPackInfoHeaderBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it, and it is never one of the
   * children found by id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView byWriterText;

  @NonNull
  public final TextView categoryNovelText;

  @NonNull
  public final TextView chapterNovelPackText;

  @NonNull
  public final TextView countChapterPageText;

  @NonNull
  public final RelativeLayout descriptionInfoLayout;

  @NonNull
  public final ImageView imageCoverNovelPack;

  @NonNull
  public final RelativeLayout imageViewHeaderLayout;

  @NonNull
  public final TextView nameWriterNovelText;

  /**
   * Found by id below the root, so it is a different view from root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout novelPackInfoHeaderLayout;

  @NonNull
  public final TextView pricePackText;

  @NonNull
  public final LinearLayout pricePackLayout;

  @NonNull
  public final TextView titleNovelPackText;

  /**
   * Only bind calls this, and it stores the references without checking them; the non-null
   * guarantee on each field comes from the null checks in bind.
   */
  private NovelPackInfoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView byWriterText, @NonNull TextView categoryNovelText,
      @NonNull TextView chapterNovelPackText, @NonNull TextView countChapterPageText,
      @NonNull RelativeLayout descriptionInfoLayout, @NonNull ImageView imageCoverNovelPack,
      @NonNull RelativeLayout imageViewHeaderLayout, @NonNull TextView nameWriterNovelText,
      @NonNull LinearLayout novelPackInfoHeaderLayout, @NonNull TextView pricePackText,
      @NonNull LinearLayout pricePackLayout, @NonNull TextView titleNovelPackText) {
    this.root = rootView;
    this.byWriterText = byWriterText;
    this.categoryNovelText = categoryNovelText;
    this.chapterNovelPackText = chapterNovelPackText;
    this.countChapterPageText = countChapterPageText;
    this.descriptionInfoLayout = descriptionInfoLayout;
    this.imageCoverNovelPack = imageCoverNovelPack;
    this.imageViewHeaderLayout = imageViewHeaderLayout;
    this.nameWriterNovelText = nameWriterNovelText;
    this.novelPackInfoHeaderLayout = novelPackInfoHeaderLayout;
    this.pricePackText = pricePackText;
    this.pricePackLayout = pricePackLayout;
    this.titleNovelPackText = titleNovelPackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Views are looked up in the order written here, not field order, so the error names the
   * earliest missing one; for example, if both image_cover_novel_pack and tv_price_pack are
   * absent, the message names image_cover_novel_pack.
   */
  @NonNull
  public static NovelPackInfoHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id. The
    // block can only be left through a break, because success returns from inside it.
    missingId: {
      id = R.id.image_cover_novel_pack;
      ImageView imageCoverNovelPack = ViewBindings.findChildViewById(rootView, id);
      if (imageCoverNovelPack == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionInfoPackInfo;
      RelativeLayout descriptionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInfoLayout == null) {
        break missingId;
      }

      id = R.id.layoutImageViewPackInfoHeader;
      RelativeLayout imageViewHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layoutNovelPackInfoHeader;
      LinearLayout novelPackInfoHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (novelPackInfoHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layoutPricePack;
      LinearLayout pricePackLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricePackLayout == null) {
        break missingId;
      }

      id = R.id.tv_by_writer;
      TextView byWriterText = ViewBindings.findChildViewById(rootView, id);
      if (byWriterText == null) {
        break missingId;
      }

      id = R.id.tv_category_novel;
      TextView categoryNovelText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNovelText == null) {
        break missingId;
      }

      id = R.id.tv_chapter_novel_pack;
      TextView chapterNovelPackText = ViewBindings.findChildViewById(rootView, id);
      if (chapterNovelPackText == null) {
        break missingId;
      }

      id = R.id.tv_count_chapter_page;
      TextView countChapterPageText = ViewBindings.findChildViewById(rootView, id);
      if (countChapterPageText == null) {
        break missingId;
      }

      id = R.id.tv_name_writer_novel;
      TextView nameWriterNovelText = ViewBindings.findChildViewById(rootView, id);
      if (nameWriterNovelText == null) {
        break missingId;
      }

      id = R.id.tv_price_pack;
      TextView pricePackText = ViewBindings.findChildViewById(rootView, id);
      if (pricePackText == null) {
        break missingId;
      }

      id = R.id.tv_title_novel_pack;
      TextView titleNovelPackText = ViewBindings.findChildViewById(rootView, id);
      if (titleNovelPackText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type throws ClassCastException
      // here, after all twelve lookups have passed.
      return new NovelPackInfoHeaderBinding((LinearLayout) rootView, byWriterText,
          categoryNovelText, chapterNovelPackText, countChapterPageText, descriptionInfoLayout,
          imageCoverNovelPack, imageViewHeaderLayout, nameWriterNovelText, novelPackInfoHeaderLayout,
          pricePackText, pricePackLayout, titleNovelPackText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NovelPackInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelPackInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets parent shape the root's layout params
    // without attaching it during inflation. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.novel_pack_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child still throws even though the
    // root is already inside parent.
    return bind(root);
  }
}
