/*
 * Holds typed references to the views of the fragment_novelcomment_webview layout: a
 * RelativeLayout root with a sticker box, a no-internet state view, a progress bar, a
 * pull-to-refresh container, a comment count label, a divider view and a WebView. Both inflate
 * methods build the view tree and pass it to bind, and callers with an already inflated root can
 * call bind directly. bind looks up each child by id and then builds the object through the
 * private constructor. An instance is created only when every lookup succeeds; otherwise bind
 * throws a NullPointerException that names the missing resource.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ComponentPostCommentStickerBox;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;
import com.ixvotix.apps.view.StateChangeHandlerLayout;

public final class FragmentNovelcommentWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComponentPostCommentStickerBox componentPostCommentStickerBox;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final RelativeLayout layoutNovelCommentWebView;

  @NonNull
  public final StateChangeHandlerLayout noInternetState;

  @NonNull
  public final EnchantedProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final View viewLine;

  @NonNull
  public final WebView webContent;

  private FragmentNovelcommentWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentPostCommentStickerBox componentPostCommentStickerBox,
      @NonNull RelativeLayout layoutNovelCommentWebView,
      @NonNull StateChangeHandlerLayout noInternetState, @NonNull EnchantedProgressBar progressBar,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextView tvCommentCount,
      @NonNull View viewLine, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.componentPostCommentStickerBox = componentPostCommentStickerBox;
    this.layoutNovelCommentWebView = layoutNovelCommentWebView;
    this.noInternetState = noInternetState;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.tvCommentCount = tvCommentCount;
    this.viewLine = viewLine;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentNovelcommentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelcommentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but parent is still used to build
    // the root's layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_novelcomment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelcommentWebviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and lands on the
    // throw below, with id still holding the view that was missing.
    missingId: {
      id = R.id.componentPostCommentStickerBox;
      ComponentPostCommentStickerBox componentPostCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
      if (componentPostCommentStickerBox == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layoutNovelCommentWebView = (RelativeLayout) rootView;

      id = R.id.no_internet_state;
      StateChangeHandlerLayout noInternetState = ViewBindings.findChildViewById(rootView, id);
      if (noInternetState == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      EnchantedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webContent;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new FragmentNovelcommentWebviewBinding((RelativeLayout) rootView,
          componentPostCommentStickerBox, layoutNovelCommentWebView, noInternetState, progressBar,
          pullToRefresh, tvCommentCount, viewLine, webContent);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing progress
    // bar gives a message ending in id/progress_bar. Lookups stop at the first missing view, so
    // only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
