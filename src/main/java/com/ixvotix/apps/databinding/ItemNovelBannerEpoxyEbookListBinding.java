/*
 * Mirrors ItemNovelBannerEbookListBinding: the same card root, title-bar id and RecyclerView id.
 * It differs only in the layout it inflates and in requiring a
 * ComponentNovelEpoxyEbookListTitleBar. bind checks the two children in order and throws with the
 * first absent id. Otherwise it builds an instance whose fields are all non-null.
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
import com.ixvotix.apps.ui.searchHistory.controller.ComponentNovelEpoxyEbookListTitleBar;
import com.google.android.material.card.MaterialCardView;

public final class ItemNovelBannerEpoxyEbookListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ComponentNovelEpoxyEbookListTitleBar titleBar;

  @NonNull
  public final RecyclerView ebookCardList;

  @NonNull
  public final MaterialCardView contentCard;

  private ItemNovelBannerEpoxyEbookListBinding(@NonNull MaterialCardView rootView,
      @NonNull ComponentNovelEpoxyEbookListTitleBar titleBar, @NonNull RecyclerView ebookCardList,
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
  public static ItemNovelBannerEpoxyEbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelBannerEpoxyEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the returned root is always the card itself. Attaching
    // is done below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_novel_banner_epoxy_ebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelBannerEpoxyEbookListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is shared with the other list binding, so a layout that places the other title bar
      // class here fails with ClassCastException at this assignment.
      id = R.id.componentNovelEbookListTitleBar;
      ComponentNovelEpoxyEbookListTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ebookCardRecyclerView;
      RecyclerView ebookCardList = ViewBindings.findChildViewById(rootView, id);
      if (ebookCardList == null) {
        break missingId;
      }

      // contentCard is the root card itself, the same object getRoot returns.
      MaterialCardView contentCard = (MaterialCardView) rootView;

      return new ItemNovelBannerEpoxyEbookListBinding((MaterialCardView) rootView, titleBar,
          ebookCardList, contentCard);
    }
    // Reached only by a break, when id holds the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
