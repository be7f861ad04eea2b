/*
 * Gives typed, non-null access to the views of the fragment_filter_search_choice_list layout: two
 * buttons, many chips and chip groups, ConstraintLayout groups and guidelines, a scroll view, text
 * views and a plain View. Either inflate overload builds or attaches the view tree and then hands
 * its root to bind. bind finds each required view by id below that root. It throws on the first
 * view it cannot find, or else passes every reference to the private constructor. The resulting
 * object holds only final references set once, so the only state it shares with a caller is the
 * view tree those references point at.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private and both inflate overloads go through bind.
 */
public final class FragmentFilterSearchChoiceListBinding implements ViewBinding {
  /**
   * The root handed to bind, narrowed to ConstraintLayout by the cast in bind's return statement;
   * it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The buttons are the first two lookups in bind, so a layout lacking buttonReset fails with that
   * id before any chip is checked.
   */
  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final MaterialButton buttonUse;

  /**
   * Each Chip field refers to the live view in the inflated tree, so changing a chip's checked
   * state through this field changes what is on screen.
   */
  @NonNull
  public final Chip chipEbookTypeAll;

  @NonNull
  public final Chip chipEbookTypeDiscount;

  @NonNull
  public final Chip chipEbookTypeFree;

  @NonNull
  public final Chip chipEndTypeAll;

  @NonNull
  public final Chip chipEndTypeContinue;

  @NonNull
  public final Chip chipEndTypeEnded;

  /**
   * Which chips each ChipGroup holds is decided by the layout, not by this class, so bind checks
   * every chip and every group independently by id.
   */
  @NonNull
  public final ChipGroup chipGroupEbookSaleType;

  @NonNull
  public final ChipGroup chipGroupEndType;

  @NonNull
  public final ChipGroup chipGroupNovelType;

  @NonNull
  public final ChipGroup chipGroupOrderBy;

  @NonNull
  public final ChipGroup chipGroupRatingType;

  @NonNull
  public final ChipGroup chipGroupViewType;

  @NonNull
  public final Chip chipNovelTypeAll;

  @NonNull
  public final Chip chipNovelTypeLong;

  @NonNull
  public final Chip chipNovelTypeShort;

  @NonNull
  public final Chip chipOrderByLastUpdate;

  @NonNull
  public final Chip chipOrderByOldToNew;

  @NonNull
  public final Chip chipOrderByView;

  @NonNull
  public final Chip chipRatingTypeAll;

  @NonNull
  public final Chip chipRatingTypeNC;

  @NonNull
  public final Chip chipRatingTypePG;

  @NonNull
  public final Chip chipViewTypeHorizontal;

  @NonNull
  public final Chip chipViewTypeVertical;

  /**
   * ConstraintLayout Group helpers apply visibility to all the views they reference at once, so
   * changing one changes its referenced views without touching each by hand.
   */
  @NonNull
  public final Group groupEbookSaleType;

  @NonNull
  public final Group groupFilterCategory;

  @NonNull
  public final Group groupFilterEndType;

  @NonNull
  public final Group groupFilterNovelType;

  @NonNull
  public final Group groupOrderBy;

  @NonNull
  public final Group groupRatingType;

  @NonNull
  public final Group groupViewType;

  /**
   * Guidelines are invisible anchors for constraints, yet they are bound like any other view, so
   * removing one from the layout makes bind throw even though nothing is drawn for it.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Typed as LinearLayout; the lookup in bind casts to this type at the assignment, so a layout
   * that puts another view class under this id fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout layoutCategorySelect;

  /**
   * A second ConstraintLayout besides the root; bind searches the root's descendants, so this
   * nested one is found like any other child.
   */
  @NonNull
  public final ConstraintLayout layoutDescriptionFilter;

  @NonNull
  public final ScrollView scrollViewDescriptionFilter;

  /**
   * Text views are bound as MaterialTextView, so the layout must declare that class or a subclass
   * under each of these ids for the cast in bind to pass.
   */
  @NonNull
  public final MaterialTextView tvCategorySelect;

  @NonNull
  public final MaterialTextView tvTitleCategory;

  @NonNull
  public final MaterialTextView tvTitleEbookSaleType;

  @NonNull
  public final MaterialTextView tvTitleEndType;

  @NonNull
  public final MaterialTextView tvTitleNovelType;

  @NonNull
  public final MaterialTextView tvTitleOrderBy;

  @NonNull
  public final MaterialTextView tvTitleRatingType;

  @NonNull
  public final MaterialTextView tvTitleViewType;

  /**
   * Typed as plain View, so any view class under viewLineBottom satisfies the cast; it is the last
   * lookup in bind, so its absence is reported only when every other id was found.
   */
  @NonNull
  public final View viewLineBottom;

  /**
   * Only stores the references; it does no lookup or null check of its own and relies on bind
   * having rejected any missing view. Its parameter order must match the argument order in bind's
   * return statement, because many parameters share a type and a swapped pair of Chips would still
   * compile.
   */
  private FragmentFilterSearchChoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonReset, @NonNull MaterialButton buttonUse,
      @NonNull Chip chipEbookTypeAll, @NonNull Chip chipEbookTypeDiscount,
      @NonNull Chip chipEbookTypeFree, @NonNull Chip chipEndTypeAll,
      @NonNull Chip chipEndTypeContinue, @NonNull Chip chipEndTypeEnded,
      @NonNull ChipGroup chipGroupEbookSaleType, @NonNull ChipGroup chipGroupEndType,
      @NonNull ChipGroup chipGroupNovelType, @NonNull ChipGroup chipGroupOrderBy,
      @NonNull ChipGroup chipGroupRatingType, @NonNull ChipGroup chipGroupViewType,
      @NonNull Chip chipNovelTypeAll, @NonNull Chip chipNovelTypeLong,
      @NonNull Chip chipNovelTypeShort, @NonNull Chip chipOrderByLastUpdate,
      @NonNull Chip chipOrderByOldToNew, @NonNull Chip chipOrderByView,
      @NonNull Chip chipRatingTypeAll, @NonNull Chip chipRatingTypeNC, @NonNull Chip chipRatingTypePG,
      @NonNull Chip chipViewTypeHorizontal, @NonNull Chip chipViewTypeVertical,
      @NonNull Group groupEbookSaleType, @NonNull Group groupFilterCategory,
      @NonNull Group groupFilterEndType, @NonNull Group groupFilterNovelType,
      @NonNull Group groupOrderBy, @NonNull Group groupRatingType, @NonNull Group groupViewType,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull LinearLayout layoutCategorySelect,
      @NonNull ConstraintLayout layoutDescriptionFilter,
      @NonNull ScrollView scrollViewDescriptionFilter, @NonNull MaterialTextView tvCategorySelect,
      @NonNull MaterialTextView tvTitleCategory, @NonNull MaterialTextView tvTitleEbookSaleType,
      @NonNull MaterialTextView tvTitleEndType, @NonNull MaterialTextView tvTitleNovelType,
      @NonNull MaterialTextView tvTitleOrderBy, @NonNull MaterialTextView tvTitleRatingType,
      @NonNull MaterialTextView tvTitleViewType, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonUse = buttonUse;
    this.chipEbookTypeAll = chipEbookTypeAll;
    this.chipEbookTypeDiscount = chipEbookTypeDiscount;
    this.chipEbookTypeFree = chipEbookTypeFree;
    this.chipEndTypeAll = chipEndTypeAll;
    this.chipEndTypeContinue = chipEndTypeContinue;
    this.chipEndTypeEnded = chipEndTypeEnded;
    this.chipGroupEbookSaleType = chipGroupEbookSaleType;
    this.chipGroupEndType = chipGroupEndType;
    this.chipGroupNovelType = chipGroupNovelType;
    this.chipGroupOrderBy = chipGroupOrderBy;
    this.chipGroupRatingType = chipGroupRatingType;
    this.chipGroupViewType = chipGroupViewType;
    this.chipNovelTypeAll = chipNovelTypeAll;
    this.chipNovelTypeLong = chipNovelTypeLong;
    this.chipNovelTypeShort = chipNovelTypeShort;
    this.chipOrderByLastUpdate = chipOrderByLastUpdate;
    this.chipOrderByOldToNew = chipOrderByOldToNew;
    this.chipOrderByView = chipOrderByView;
    this.chipRatingTypeAll = chipRatingTypeAll;
    this.chipRatingTypeNC = chipRatingTypeNC;
    this.chipRatingTypePG = chipRatingTypePG;
    this.chipViewTypeHorizontal = chipViewTypeHorizontal;
    this.chipViewTypeVertical = chipViewTypeVertical;
    this.groupEbookSaleType = groupEbookSaleType;
    this.groupFilterCategory = groupFilterCategory;
    this.groupFilterEndType = groupFilterEndType;
    this.groupFilterNovelType = groupFilterNovelType;
    this.groupOrderBy = groupOrderBy;
    this.groupRatingType = groupRatingType;
    this.groupViewType = groupViewType;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.layoutCategorySelect = layoutCategorySelect;
    this.layoutDescriptionFilter = layoutDescriptionFilter;
    this.scrollViewDescriptionFilter = scrollViewDescriptionFilter;
    this.tvCategorySelect = tvCategorySelect;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleEbookSaleType = tvTitleEbookSaleType;
    this.tvTitleEndType = tvTitleEndType;
    this.tvTitleNovelType = tvTitleNovelType;
    this.tvTitleOrderBy = tvTitleOrderBy;
    this.tvTitleRatingType = tvTitleRatingType;
    this.tvTitleViewType = tvTitleViewType;
    this.viewLineBottom = viewLineBottom;
  }

  /**
   * Returns the same root that was passed to bind, already narrowed to ConstraintLayout, so
   * callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not turned into
   * layout params for any container; the three-argument form is the one to use when a parent is
   * known.
   */
  @NonNull
  public static FragmentFilterSearchChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentFilterSearchChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach, so the inflater
    // uses parent only to build matching layout params and returns the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_filter_search_choice_list, parent, false);
    // Attaching here, after inflation, puts the view in parent just as the inflater would, while
    // root still points at the new view that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw; a root attached just above is already in parent at that point and stays
    // there.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one made by inflate; the root must be a
   * ConstraintLayout whose descendants carry every id looked up below.
   */
  @NonNull
  public static FragmentFilterSearchChoiceListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error below.
    int id;
    // All lookups live inside this labelled block, which ends in a return, so the statements after
    // the block run only when some check breaks out.
    missingId: {
      // id is assigned before each lookup so that whichever check breaks, it holds the id that
      // failed; for example, if buttonReset is found and buttonUse is not, the break under
      // buttonUse leaves id equal to R.id.buttonUse.
      id = R.id.buttonReset;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches; its result is cast to the declared type at this assignment.
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonUse;
      MaterialButton buttonUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonUse == null) {
        break missingId;
      }

      id = R.id.chipEbookTypeAll;
      Chip chipEbookTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (chipEbookTypeAll == null) {
        break missingId;
      }

      id = R.id.chipEbookTypeDiscount;
      Chip chipEbookTypeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (chipEbookTypeDiscount == null) {
        break missingId;
      }

      id = R.id.chipEbookTypeFree;
      Chip chipEbookTypeFree = ViewBindings.findChildViewById(rootView, id);
      if (chipEbookTypeFree == null) {
        break missingId;
      }

      id = R.id.chipEndTypeAll;
      Chip chipEndTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (chipEndTypeAll == null) {
        break missingId;
      }

      id = R.id.chipEndTypeContinue;
      Chip chipEndTypeContinue = ViewBindings.findChildViewById(rootView, id);
      if (chipEndTypeContinue == null) {
        break missingId;
      }

      id = R.id.chipEndTypeEnded;
      Chip chipEndTypeEnded = ViewBindings.findChildViewById(rootView, id);
      if (chipEndTypeEnded == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so the chip groups come after the ebook
      // and end-type chips; when several ids are missing, the first one in this order is the one
      // reported.
      id = R.id.chipGroupEbookSaleType;
      ChipGroup chipGroupEbookSaleType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupEbookSaleType == null) {
        break missingId;
      }

      id = R.id.chipGroupEndType;
      ChipGroup chipGroupEndType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupEndType == null) {
        break missingId;
      }

      id = R.id.chipGroupNovelType;
      ChipGroup chipGroupNovelType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupNovelType == null) {
        break missingId;
      }

      id = R.id.chipGroupOrderBy;
      ChipGroup chipGroupOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupOrderBy == null) {
        break missingId;
      }

      id = R.id.chipGroupRatingType;
      ChipGroup chipGroupRatingType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupRatingType == null) {
        break missingId;
      }

      id = R.id.chipGroupViewType;
      ChipGroup chipGroupViewType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupViewType == null) {
        break missingId;
      }

      id = R.id.chipNovelTypeAll;
      Chip chipNovelTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelTypeAll == null) {
        break missingId;
      }

      id = R.id.chipNovelTypeLong;
      Chip chipNovelTypeLong = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelTypeLong == null) {
        break missingId;
      }

      id = R.id.chipNovelTypeShort;
      Chip chipNovelTypeShort = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelTypeShort == null) {
        break missingId;
      }

      id = R.id.chipOrderByLastUpdate;
      Chip chipOrderByLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderByLastUpdate == null) {
        break missingId;
      }

      id = R.id.chipOrderByOldToNew;
      Chip chipOrderByOldToNew = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderByOldToNew == null) {
        break missingId;
      }

      id = R.id.chipOrderByView;
      Chip chipOrderByView = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderByView == null) {
        break missingId;
      }

      id = R.id.chipRatingTypeAll;
      Chip chipRatingTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (chipRatingTypeAll == null) {
        break missingId;
      }

      id = R.id.chipRatingTypeNC;
      Chip chipRatingTypeNC = ViewBindings.findChildViewById(rootView, id);
      if (chipRatingTypeNC == null) {
        break missingId;
      }

      id = R.id.chipRatingTypePG;
      Chip chipRatingTypePG = ViewBindings.findChildViewById(rootView, id);
      if (chipRatingTypePG == null) {
        break missingId;
      }

      id = R.id.chipViewTypeHorizontal;
      Chip chipViewTypeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (chipViewTypeHorizontal == null) {
        break missingId;
      }

      id = R.id.chipViewTypeVertical;
      Chip chipViewTypeVertical = ViewBindings.findChildViewById(rootView, id);
      if (chipViewTypeVertical == null) {
        break missingId;
      }

      // Groups, guidelines and the containers after them are checked exactly like visible widgets,
      // so one missing helper aborts the whole bind.
      id = R.id.groupEbookSaleType;
      Group groupEbookSaleType = ViewBindings.findChildViewById(rootView, id);
      if (groupEbookSaleType == null) {
        break missingId;
      }

      id = R.id.groupFilterCategory;
      Group groupFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupFilterCategory == null) {
        break missingId;
      }

      id = R.id.groupFilterEndType;
      Group groupFilterEndType = ViewBindings.findChildViewById(rootView, id);
      if (groupFilterEndType == null) {
        break missingId;
      }

      id = R.id.groupFilterNovelType;
      Group groupFilterNovelType = ViewBindings.findChildViewById(rootView, id);
      if (groupFilterNovelType == null) {
        break missingId;
      }

      id = R.id.groupOrderBy;
      Group groupOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderBy == null) {
        break missingId;
      }

      id = R.id.groupRatingType;
      Group groupRatingType = ViewBindings.findChildViewById(rootView, id);
      if (groupRatingType == null) {
        break missingId;
      }

      id = R.id.groupViewType;
      Group groupViewType = ViewBindings.findChildViewById(rootView, id);
      if (groupViewType == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.layoutCategorySelect;
      LinearLayout layoutCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategorySelect == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionFilter;
      ConstraintLayout layoutDescriptionFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionFilter == null) {
        break missingId;
      }

      id = R.id.scrollViewDescriptionFilter;
      ScrollView scrollViewDescriptionFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDescriptionFilter == null) {
        break missingId;
      }

      id = R.id.tvCategorySelect;
      MaterialTextView tvCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySelect == null) {
        break missingId;
      }

      id = R.id.tvTitleCategory;
      MaterialTextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.tvTitleEbookSaleType;
      MaterialTextView tvTitleEbookSaleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEbookSaleType == null) {
        break missingId;
      }

      id = R.id.tvTitleEndType;
      MaterialTextView tvTitleEndType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEndType == null) {
        break missingId;
      }

      id = R.id.tvTitleNovelType;
      MaterialTextView tvTitleNovelType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNovelType == null) {
        break missingId;
      }

      id = R.id.tvTitleOrderBy;
      MaterialTextView tvTitleOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderBy == null) {
        break missingId;
      }

      id = R.id.tvTitleRatingType;
      MaterialTextView tvTitleRatingType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRatingType == null) {
        break missingId;
      }

      id = R.id.tvTitleViewType;
      MaterialTextView tvTitleViewType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleViewType == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of the root to
      // ConstraintLayout is the only type check on the root, and it happens here after all
      // children were found, so a root of another class fails with ClassCastException rather than
      // the missing-view error.
      return new FragmentFilterSearchChoiceListBinding((ConstraintLayout) rootView, buttonReset,
          buttonUse, chipEbookTypeAll, chipEbookTypeDiscount, chipEbookTypeFree, chipEndTypeAll,
          chipEndTypeContinue, chipEndTypeEnded, chipGroupEbookSaleType, chipGroupEndType,
          chipGroupNovelType, chipGroupOrderBy, chipGroupRatingType, chipGroupViewType,
          chipNovelTypeAll, chipNovelTypeLong, chipNovelTypeShort, chipOrderByLastUpdate,
          chipOrderByOldToNew, chipOrderByView, chipRatingTypeAll, chipRatingTypeNC, chipRatingTypePG,
          chipViewTypeHorizontal, chipViewTypeVertical, groupEbookSaleType, groupFilterCategory,
          groupFilterEndType, groupFilterNovelType, groupOrderBy, groupRatingType, groupViewType,
          guidelineLeft, guidelineRight, layoutCategorySelect, layoutDescriptionFilter,
          scrollViewDescriptionFilter, tvCategorySelect, tvTitleCategory, tvTitleEbookSaleType,
          tvTitleEndType, tvTitleNovelType, tvTitleOrderBy, tvTitleRatingType, tvTitleViewType,
          viewLineBottom);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message reads like "Missing required view with ID: <package>:id/buttonUse"
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a fully populated binding or
    // none at all; nothing in this class catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
