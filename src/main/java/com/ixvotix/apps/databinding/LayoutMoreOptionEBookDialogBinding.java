/*
 * Wraps the e-book options dialog, a ConstraintLayout root with twenty-four exposed children. They
 * come in four kinds, Guideline, ImageView, ConstraintLayout and TextView, six of each, one per
 * option name: deleteEBook, deleteEbookSample, ePub, info, pdf and share. inflate builds the
 * layout and passes it to bind. bind finds every child by id, grouped by kind rather than by
 * option, and builds the binding only when all are present; otherwise it throws naming the first
 * absent id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LayoutMoreOptionEBookDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields are bound from ids starting with guideline, e.g. deleteEBookGuideline from
   * guidelineDeleteEBook.
   */
  @NonNull
  public final Guideline deleteEBookGuideline;

  @NonNull
  public final Guideline deleteEbookSampleGuideline;

  @NonNull
  public final Guideline ePubGuideline;

  @NonNull
  public final Guideline infoGuideline;

  @NonNull
  public final Guideline pdfGuideline;

  @NonNull
  public final Guideline shareGuideline;

  /**
   * Icon fields are bound from ids starting with iv, e.g. ePubIcon from ivEPUB.
   */
  @NonNull
  public final ImageView deleteEBookIcon;

  @NonNull
  public final ImageView deleteEbookSampleIcon;

  @NonNull
  public final ImageView ePubIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView pdfIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Menu fields are ConstraintLayouts found under the root from ids starting with layoutMenu, e.g.
   * shareMenu from layoutMenuShare.
   */
  @NonNull
  public final ConstraintLayout deleteEBookMenu;

  @NonNull
  public final ConstraintLayout deleteEbookSampleMenu;

  @NonNull
  public final ConstraintLayout ePubMenu;

  @NonNull
  public final ConstraintLayout infoMenu;

  @NonNull
  public final ConstraintLayout pdfMenu;

  @NonNull
  public final ConstraintLayout shareMenu;

  /**
   * Text fields come from ids starting with tv, e.g. pdfText from tvPDF.
   */
  @NonNull
  public final TextView deleteEBookText;

  @NonNull
  public final TextView deleteEbookSampleText;

  @NonNull
  public final TextView ePubText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView pdfText;

  @NonNull
  public final TextView shareText;

  /**
   * Parameters follow the field groups (guidelines, icons, menus, texts), and bind passes its
   * arguments in that same order. Swapping two arguments of the same type would still compile but
   * put views in the wrong fields.
   */
  private LayoutMoreOptionEBookDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline deleteEBookGuideline, @NonNull Guideline deleteEbookSampleGuideline,
      @NonNull Guideline ePubGuideline, @NonNull Guideline infoGuideline,
      @NonNull Guideline pdfGuideline, @NonNull Guideline shareGuideline,
      @NonNull ImageView deleteEBookIcon, @NonNull ImageView deleteEbookSampleIcon,
      @NonNull ImageView ePubIcon, @NonNull ImageView infoIcon, @NonNull ImageView pdfIcon,
      @NonNull ImageView shareIcon, @NonNull ConstraintLayout deleteEBookMenu,
      @NonNull ConstraintLayout deleteEbookSampleMenu, @NonNull ConstraintLayout ePubMenu,
      @NonNull ConstraintLayout infoMenu, @NonNull ConstraintLayout pdfMenu,
      @NonNull ConstraintLayout shareMenu, @NonNull TextView deleteEBookText,
      @NonNull TextView deleteEbookSampleText, @NonNull TextView ePubText,
      @NonNull TextView infoText, @NonNull TextView pdfText, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.deleteEBookGuideline = deleteEBookGuideline;
    this.deleteEbookSampleGuideline = deleteEbookSampleGuideline;
    this.ePubGuideline = ePubGuideline;
    this.infoGuideline = infoGuideline;
    this.pdfGuideline = pdfGuideline;
    this.shareGuideline = shareGuideline;
    this.deleteEBookIcon = deleteEBookIcon;
    this.deleteEbookSampleIcon = deleteEbookSampleIcon;
    this.ePubIcon = ePubIcon;
    this.infoIcon = infoIcon;
    this.pdfIcon = pdfIcon;
    this.shareIcon = shareIcon;
    this.deleteEBookMenu = deleteEBookMenu;
    this.deleteEbookSampleMenu = deleteEbookSampleMenu;
    this.ePubMenu = ePubMenu;
    this.infoMenu = infoMenu;
    this.pdfMenu = pdfMenu;
    this.shareMenu = shareMenu;
    this.deleteEBookText = deleteEBookText;
    this.deleteEbookSampleText = deleteEbookSampleText;
    this.ePubText = ePubText;
    this.infoText = infoText;
    this.pdfText = pdfText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static LayoutMoreOptionEBookDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreOptionEBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; attaching happens next when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_more_option_e_book_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreOptionEBookDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run guidelines, icons, menus, then texts. If every view of one option is missing,
      // the error names its guideline id, not its text id.
      id = R.id.guidelineDeleteEBook;
      Guideline deleteEBookGuideline = ViewBindings.findChildViewById(rootView, id);
      if (deleteEBookGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineDeleteEbookSample;
      Guideline deleteEbookSampleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (deleteEbookSampleGuideline == null) {
        break missingId;
      }

      // The ids spell EPUB and PDF in capitals while the fields use ePub and pdf, so a text search
      // for one spelling will not find the other.
      id = R.id.guidelineEPUB;
      Guideline ePubGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ePubGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineInfo;
      Guideline infoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (infoGuideline == null) {
        break missingId;
      }

      id = R.id.guidelinePDF;
      Guideline pdfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pdfGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineShare;
      Guideline shareGuideline = ViewBindings.findChildViewById(rootView, id);
      if (shareGuideline == null) {
        break missingId;
      }

      id = R.id.ivDeleteEBook;
      ImageView deleteEBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteEBookIcon == null) {
        break missingId;
      }

      id = R.id.ivDeleteEbookSample;
      ImageView deleteEbookSampleIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteEbookSampleIcon == null) {
        break missingId;
      }

      id = R.id.ivEPUB;
      ImageView ePubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ePubIcon == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.ivPDF;
      ImageView pdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdfIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.layoutMenuDeleteEBook;
      ConstraintLayout deleteEBookMenu = ViewBindings.findChildViewById(rootView, id);
      if (deleteEBookMenu == null) {
        break missingId;
      }

      id = R.id.layoutMenuDeleteEbookSample;
      ConstraintLayout deleteEbookSampleMenu = ViewBindings.findChildViewById(rootView, id);
      if (deleteEbookSampleMenu == null) {
        break missingId;
      }

      id = R.id.layoutMenuEPUB;
      ConstraintLayout ePubMenu = ViewBindings.findChildViewById(rootView, id);
      if (ePubMenu == null) {
        break missingId;
      }

      id = R.id.layoutMenuInfo;
      ConstraintLayout infoMenu = ViewBindings.findChildViewById(rootView, id);
      if (infoMenu == null) {
        break missingId;
      }

      id = R.id.layoutMenuPDF;
      ConstraintLayout pdfMenu = ViewBindings.findChildViewById(rootView, id);
      if (pdfMenu == null) {
        break missingId;
      }

      id = R.id.layoutMenuShare;
      ConstraintLayout shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }

      id = R.id.tvDeleteEBook;
      TextView deleteEBookText = ViewBindings.findChildViewById(rootView, id);
      if (deleteEBookText == null) {
        break missingId;
      }

      id = R.id.tvDeleteEbookSample;
      TextView deleteEbookSampleText = ViewBindings.findChildViewById(rootView, id);
      if (deleteEbookSampleText == null) {
        break missingId;
      }

      id = R.id.tvEPUB;
      TextView ePubText = ViewBindings.findChildViewById(rootView, id);
      if (ePubText == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvPDF;
      TextView pdfText = ViewBindings.findChildViewById(rootView, id);
      if (pdfText == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded, so no binding ever exists with a
      // missing field; the root itself is cast without a check.
      return new LayoutMoreOptionEBookDialogBinding((ConstraintLayout) rootView,
          deleteEBookGuideline, deleteEbookSampleGuideline, ePubGuideline, infoGuideline,
          pdfGuideline, shareGuideline, deleteEBookIcon, deleteEbookSampleIcon, ePubIcon, infoIcon,
          pdfIcon, shareIcon, deleteEBookMenu, deleteEbookSampleMenu, ePubMenu, infoMenu, pdfMenu,
          shareMenu, deleteEBookText, deleteEbookSampleText, ePubText, infoText, pdfText,
          shareText);
    }
    // Reached only through a break; id then holds the first id with no view, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
