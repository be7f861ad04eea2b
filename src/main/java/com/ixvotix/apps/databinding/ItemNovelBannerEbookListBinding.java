/*
 * Binds an inflated e-book list item whose root is a MaterialCardView and exposes its title bar
 * and RecyclerView. inflate loads the layout and delegates to bind. bind resolves the title bar
 * and then the RecyclerView by id and throws on the first one missing. The root card is exposed
 * both through getRoot and as contentCard.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.ComponentNovelEbookListTitleBar;
import com.google.android.material.card.MaterialCardView;

public final class ItemNovelBannerEbookListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ComponentNovelEbookListTitleBar titleBar;

  @NonNull
  public final RecyclerView ebookCardList;

  @NonNull
  public final MaterialCardView contentCard;

  private ItemNovelBannerEbookListBinding(@NonNull MaterialCardView rootView,
      @NonNull ComponentNovelEbookListTitleBar titleBar, @NonNull RecyclerView ebookCardList,
      @NonNull MaterialCardView contentCard) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ebookCardList = ebookCardList;
    this.contentCard = contentCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelBannerEbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelBannerEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and attaching happens in the next step.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_novel_banner_ebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelBannerEbookListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's id. If both
    // views are absent, the title bar's id is reported.
    missingId: {
      id = R.id.componentNovelEbookListTitleBar;
      // A view of another class at this id throws ClassCastException on assignment instead of
      // being treated as missing.
      ComponentNovelEbookListTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ebookCardRecyclerView;
      RecyclerView ebookCardList = ViewBindings.findChildViewById(rootView, id);
      if (ebookCardList == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so contentCard and getRoot are the same object.
      MaterialCardView contentCard = (MaterialCardView) rootView;

      return new ItemNovelBannerEbookListBinding((MaterialCardView) rootView, titleBar, ebookCardList,
          contentCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
