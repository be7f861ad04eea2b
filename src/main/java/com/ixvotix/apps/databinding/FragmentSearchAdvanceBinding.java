/*
 * Gives typed access to the views of the fragment_search_advance layout, so callers do not need
 * repeated id lookups. A binding comes from inflate, which builds the layout and passes the new
 * tree to bind, or from calling bind directly on a tree that already exists. bind looks up every
 * required id under the root in a fixed order and passes the results to the private constructor,
 * which only stores them; getRoot then exposes the top RelativeLayout. A missing id ends binding
 * with a NullPointerException that names it, so a binding with an empty field is never returned.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

/**
 * Every view field is final and set once by the constructor, so an instance describes exactly one
 * inflated tree. If views are later replaced in that tree, these fields still point at the old
 * objects.
 */
public final class FragmentSearchAdvanceBinding implements ViewBinding {
  /**
   * This is the top of the layout and the value getRoot returns. bind gets it by casting the view
   * it was given, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewTagTrend;

  @NonNull
  public final EditText editTextTagSearch;

  @NonNull
  public final AppCompatImageView iconSearch1;

  @NonNull
  public final AppCompatImageView iconSearch2;

  @NonNull
  public final AppCompatImageView iconSearch3;

  @NonNull
  public final AppCompatImageView iconSearch4;

  @NonNull
  public final AppCompatImageView iconSearch5;

  @NonNull
  public final RelativeLayout layoutTagSearch;

  /**
   * Holds the same object as rootView. bind assigns it from the root itself instead of searching
   * for a child id, because a root never matches its own child search.
   */
  @NonNull
  public final RelativeLayout rootLayoutCopy;

  @NonNull
  public final CardView searchAdvSearchingArea;

  @NonNull
  public final RelativeLayout searchAdvSearchingContainer;

  @NonNull
  public final EditText searchAdvSearchingInputAbstract;

  @NonNull
  public final RelativeLayout searchAdvSearchingInputAbstractFrame;

  @NonNull
  public final Button searchAdvSearchingInputSubmit;

  @NonNull
  public final LinearLayout searchAdvSearchingInputSubmitContainer;

  @NonNull
  public final EditText searchAdvSearchingInputWord;

  @NonNull
  public final RelativeLayout searchAdvSearchingInputWordFrame;

  @NonNull
  public final EditText searchAdvSearchingInputWriter;

  @NonNull
  public final RelativeLayout searchAdvSearchingInputWriterFrame;

  @NonNull
  public final CardView searchAdvSuggestionArea;

  @NonNull
  public final RelativeLayout searchAdvSuggestionContainer;

  @NonNull
  public final TextView searchAdvSuggestionDelete;

  @NonNull
  public final TextView searchAdvSuggestionHeader1;

  @NonNull
  public final LinearLayout searchAdvSuggestionLine1;

  @NonNull
  public final LinearLayout searchAdvSuggestionLine2;

  @NonNull
  public final LinearLayout searchAdvSuggestionLine3;

  @NonNull
  public final LinearLayout searchAdvSuggestionLine4;

  @NonNull
  public final LinearLayout searchAdvSuggestionLine5;

  @NonNull
  public final TextView searchAdvSuggestionTv1;

  @NonNull
  public final TextView searchAdvSuggestionTv2;

  @NonNull
  public final TextView searchAdvSuggestionTv3;

  @NonNull
  public final TextView searchAdvSuggestionTv4;

  @NonNull
  public final TextView searchAdvSuggestionTv5;

  /**
   * The five story-name views, like the five search icons, the five suggestion lines and the five
   * suggestion texts, are separate fields rather than an array, so code that loops over one group
   * has to name each member.
   */
  @NonNull
  public final TextView tvNameStory1;

  @NonNull
  public final TextView tvNameStory2;

  @NonNull
  public final TextView tvNameStory3;

  @NonNull
  public final TextView tvNameStory4;

  @NonNull
  public final TextView tvNameStory5;

  @NonNull
  public final TextView tvTagTrendFirst;

  @NonNull
  public final TextView tvTagTrendSecond;

  @NonNull
  public final TextView tvTagTrendThird;

  @NonNull
  public final TextView tvTitleTrend;

  /**
   * Only bind calls this private constructor, so bind is the only way to get an instance. The
   * constructor stores each argument as given and checks nothing; it relies on bind having already
   * rejected every null.
   */
  private FragmentSearchAdvanceBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewTagTrend, @NonNull EditText editTextTagSearch,
      @NonNull AppCompatImageView iconSearch1, @NonNull AppCompatImageView iconSearch2,
      @NonNull AppCompatImageView iconSearch3, @NonNull AppCompatImageView iconSearch4,
      @NonNull AppCompatImageView iconSearch5, @NonNull RelativeLayout layoutTagSearch,
      @NonNull RelativeLayout rootLayoutCopy, @NonNull CardView searchAdvSearchingArea,
      @NonNull RelativeLayout searchAdvSearchingContainer,
      @NonNull EditText searchAdvSearchingInputAbstract,
      @NonNull RelativeLayout searchAdvSearchingInputAbstractFrame,
      @NonNull Button searchAdvSearchingInputSubmit,
      @NonNull LinearLayout searchAdvSearchingInputSubmitContainer,
      @NonNull EditText searchAdvSearchingInputWord,
      @NonNull RelativeLayout searchAdvSearchingInputWordFrame,
      @NonNull EditText searchAdvSearchingInputWriter,
      @NonNull RelativeLayout searchAdvSearchingInputWriterFrame,
      @NonNull CardView searchAdvSuggestionArea,
      @NonNull RelativeLayout searchAdvSuggestionContainer,
      @NonNull TextView searchAdvSuggestionDelete, @NonNull TextView searchAdvSuggestionHeader1,
      @NonNull LinearLayout searchAdvSuggestionLine1,
      @NonNull LinearLayout searchAdvSuggestionLine2,
      @NonNull LinearLayout searchAdvSuggestionLine3,
      @NonNull LinearLayout searchAdvSuggestionLine4,
      @NonNull LinearLayout searchAdvSuggestionLine5, @NonNull TextView searchAdvSuggestionTv1,
      @NonNull TextView searchAdvSuggestionTv2, @NonNull TextView searchAdvSuggestionTv3,
      @NonNull TextView searchAdvSuggestionTv4, @NonNull TextView searchAdvSuggestionTv5,
      @NonNull TextView tvNameStory1, @NonNull TextView tvNameStory2,
      @NonNull TextView tvNameStory3, @NonNull TextView tvNameStory4,
      @NonNull TextView tvNameStory5, @NonNull TextView tvTagTrendFirst,
      @NonNull TextView tvTagTrendSecond, @NonNull TextView tvTagTrendThird,
      @NonNull TextView tvTitleTrend) {
    this.rootView = rootView;
    this.cardViewTagTrend = cardViewTagTrend;
    this.editTextTagSearch = editTextTagSearch;
    this.iconSearch1 = iconSearch1;
    this.iconSearch2 = iconSearch2;
    this.iconSearch3 = iconSearch3;
    this.iconSearch4 = iconSearch4;
    this.iconSearch5 = iconSearch5;
    this.layoutTagSearch = layoutTagSearch;
    this.rootLayoutCopy = rootLayoutCopy;
    this.searchAdvSearchingArea = searchAdvSearchingArea;
    this.searchAdvSearchingContainer = searchAdvSearchingContainer;
    this.searchAdvSearchingInputAbstract = searchAdvSearchingInputAbstract;
    this.searchAdvSearchingInputAbstractFrame = searchAdvSearchingInputAbstractFrame;
    this.searchAdvSearchingInputSubmit = searchAdvSearchingInputSubmit;
    this.searchAdvSearchingInputSubmitContainer = searchAdvSearchingInputSubmitContainer;
    this.searchAdvSearchingInputWord = searchAdvSearchingInputWord;
    this.searchAdvSearchingInputWordFrame = searchAdvSearchingInputWordFrame;
    this.searchAdvSearchingInputWriter = searchAdvSearchingInputWriter;
    this.searchAdvSearchingInputWriterFrame = searchAdvSearchingInputWriterFrame;
    this.searchAdvSuggestionArea = searchAdvSuggestionArea;
    this.searchAdvSuggestionContainer = searchAdvSuggestionContainer;
    this.searchAdvSuggestionDelete = searchAdvSuggestionDelete;
    this.searchAdvSuggestionHeader1 = searchAdvSuggestionHeader1;
    this.searchAdvSuggestionLine1 = searchAdvSuggestionLine1;
    this.searchAdvSuggestionLine2 = searchAdvSuggestionLine2;
    this.searchAdvSuggestionLine3 = searchAdvSuggestionLine3;
    this.searchAdvSuggestionLine4 = searchAdvSuggestionLine4;
    this.searchAdvSuggestionLine5 = searchAdvSuggestionLine5;
    this.searchAdvSuggestionTv1 = searchAdvSuggestionTv1;
    this.searchAdvSuggestionTv2 = searchAdvSuggestionTv2;
    this.searchAdvSuggestionTv3 = searchAdvSuggestionTv3;
    this.searchAdvSuggestionTv4 = searchAdvSuggestionTv4;
    this.searchAdvSuggestionTv5 = searchAdvSuggestionTv5;
    this.tvNameStory1 = tvNameStory1;
    this.tvNameStory2 = tvNameStory2;
    this.tvNameStory3 = tvNameStory3;
    this.tvNameStory4 = tvNameStory4;
    this.tvNameStory5 = tvNameStory5;
    this.tvTagTrendFirst = tvTagTrendFirst;
    this.tvTagTrendSecond = tvTagTrendSecond;
    this.tvTagTrendThird = tvTagTrendThird;
    this.tvTitleTrend = tvTitleTrend;
  }

  /**
   * Returns the same RelativeLayout on every call, the whole inflated tree that a caller installs
   * as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given here, so the inflater has no container to build LayoutParams from, and the
   * root's layout_ attributes are ignored. The returned tree is detached.
   */
  @NonNull
  public static FragmentSearchAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, and parent serves only to build the root's
   * LayoutParams from its layout_ attributes. Attaching happens by hand and only when
   * attachToParent is true, so parent must not be null in that case.
   */
  @NonNull
  public static FragmentSearchAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_advance, parent, false);
    if (attachToParent) {
      // addView(View) appends the root after parent's existing children and keeps the LayoutParams
      // made during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching. If a required id is missing, the exception is thrown while the
    // new root is already a child of parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's children and their
   * descendants but never the root itself, and returns null when the root is not a ViewGroup. The
   * result is either a binding whose fields are all non-null, a NullPointerException naming the
   * first id not found, or a ClassCastException when a view has the wrong class or the root is not
   * a RelativeLayout.
   */
  @NonNull
  public static FragmentSearchAdvanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its search, so a break leaves id holding the id that failed.
    // Reaching the return inside the block skips the throw below. The order of these steps decides
    // what is reported when several views are absent: with both iconSearch2 and tvTitleTrend
    // missing, only iconSearch2 is named.
    missingId: {
      // This is the first id checked. A root with no children, or one that is not a ViewGroup,
      // therefore always reports cardViewTagTrend.
      id = R.id.cardViewTagTrend;
      // findChildViewById returns its match through an unchecked generic cast. A view with this id
      // but of a class other than CardView passes the null check in theory, but the assignment
      // itself fails with ClassCastException first.
      CardView cardViewTagTrend = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTagTrend == null) {
        break missingId;
      }

      id = R.id.edit_text_tag_search;
      EditText editTextTagSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextTagSearch == null) {
        break missingId;
      }

      id = R.id.iconSearch1;
      AppCompatImageView iconSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch1 == null) {
        break missingId;
      }

      id = R.id.iconSearch2;
      AppCompatImageView iconSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch2 == null) {
        break missingId;
      }

      id = R.id.iconSearch3;
      AppCompatImageView iconSearch3 = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch3 == null) {
        break missingId;
      }

      id = R.id.iconSearch4;
      AppCompatImageView iconSearch4 = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch4 == null) {
        break missingId;
      }

      id = R.id.iconSearch5;
      AppCompatImageView iconSearch5 = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch5 == null) {
        break missingId;
      }

      id = R.id.layout_tag_search;
      RelativeLayout layoutTagSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagSearch == null) {
        break missingId;
      }

      // The root is cast here instead of searched for. The cast runs after the first eight
      // lookups, so a root that is not a RelativeLayout but contains those eight views fails here
      // with ClassCastException, before any later missing id is reported.
      RelativeLayout rootLayoutCopy = (RelativeLayout) rootView;

      id = R.id.search_adv_searching_area;
      CardView searchAdvSearchingArea = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSearchingArea == null) {
        break missingId;
      }

      id = R.id.search_adv_searching_container;
      RelativeLayout searchAdvSearchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSearchingContainer == null) {
        break missingId;
      }

      // Each input field and its frame are checked as separate ids in the same search. A frame
      // that exists without its input, or the other way round, still stops binding.
      id = R.id.search_adv_searching_input_abstract;
      EditText searchAdvSearchingInputAbstract = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSearchingInputAbstract == null) {
        break missingId;
      }

      id = R.id.search_adv_searching_input_abstract_frame;
      RelativeLayout searchAdvSearchingInputAbstractFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSearchingInputAbstractFrame == null) {
        break missingId;
      }

      id = R.id.search_adv_searching_input_submit;
      Button searchAdvSearchingInputSubmit = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSearchingInputSubmit == null) {
        break missingId;
      }

      id = R.id.search_adv_searching_input_submit_container;
      LinearLayout searchAdvSearchingInputSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSearchingInputSubmitContainer == null) {
        break missingId;
      }

      id = R.id.search_adv_searching_input_word;
      EditText searchAdvSearchingInputWord = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSearchingInputWord == null) {
        break missingId;
      }

      id = R.id.search_adv_searching_input_word_frame;
      RelativeLayout searchAdvSearchingInputWordFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSearchingInputWordFrame == null) {
        break missingId;
      }

      id = R.id.search_adv_searching_input_writer;
      EditText searchAdvSearchingInputWriter = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSearchingInputWriter == null) {
        break missingId;
      }

      id = R.id.search_adv_searching_input_writer_frame;
      RelativeLayout searchAdvSearchingInputWriterFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSearchingInputWriterFrame == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_area;
      CardView searchAdvSuggestionArea = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionArea == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_container;
      RelativeLayout searchAdvSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionContainer == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_delete;
      TextView searchAdvSuggestionDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionDelete == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_header_1;
      TextView searchAdvSuggestionHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionHeader1 == null) {
        break missingId;
      }

      // The suggestion lines are checked in numeric order. A layout missing line3 reports
      // search_adv_suggestion_line3, even if line4 and line5 are also missing.
      id = R.id.search_adv_suggestion_line1;
      LinearLayout searchAdvSuggestionLine1 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionLine1 == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_line2;
      LinearLayout searchAdvSuggestionLine2 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionLine2 == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_line3;
      LinearLayout searchAdvSuggestionLine3 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionLine3 == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_line4;
      LinearLayout searchAdvSuggestionLine4 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionLine4 == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_line5;
      LinearLayout searchAdvSuggestionLine5 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionLine5 == null) {
        break missingId;
      }

      // The suggestion text views are looked up after all five lines, so a layout missing both
      // line2 and tv1 reports line2.
      id = R.id.search_adv_suggestion_tv1;
      TextView searchAdvSuggestionTv1 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionTv1 == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_tv2;
      TextView searchAdvSuggestionTv2 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionTv2 == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_tv3;
      TextView searchAdvSuggestionTv3 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionTv3 == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_tv4;
      TextView searchAdvSuggestionTv4 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionTv4 == null) {
        break missingId;
      }

      id = R.id.search_adv_suggestion_tv5;
      TextView searchAdvSuggestionTv5 = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvSuggestionTv5 == null) {
        break missingId;
      }

      // Story names one to five follow the suggestion texts. A tree that fails here has already
      // passed every search icon, input field and suggestion check above.
      id = R.id.tvNameStory1;
      TextView tvNameStory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStory1 == null) {
        break missingId;
      }

      id = R.id.tvNameStory2;
      TextView tvNameStory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStory2 == null) {
        break missingId;
      }

      id = R.id.tvNameStory3;
      TextView tvNameStory3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStory3 == null) {
        break missingId;
      }

      id = R.id.tvNameStory4;
      TextView tvNameStory4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStory4 == null) {
        break missingId;
      }

      id = R.id.tvNameStory5;
      TextView tvNameStory5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStory5 == null) {
        break missingId;
      }

      id = R.id.tvTagTrendFirst;
      TextView tvTagTrendFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTrendFirst == null) {
        break missingId;
      }

      id = R.id.tvTagTrendSecond;
      TextView tvTagTrendSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTrendSecond == null) {
        break missingId;
      }

      id = R.id.tvTagTrendThird;
      TextView tvTagTrendThird = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTrendThird == null) {
        break missingId;
      }

      // tvTitleTrend is checked last. Its id can only appear in the exception when every earlier
      // view was found.
      id = R.id.tvTitleTrend;
      TextView tvTitleTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTrend == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again for rootView. The same cast already succeeded for
      // rootLayoutCopy, so it cannot fail here, and both fields hold one object.
      return new FragmentSearchAdvanceBinding((RelativeLayout) rootView, cardViewTagTrend,
          editTextTagSearch, iconSearch1, iconSearch2, iconSearch3, iconSearch4, iconSearch5,
          layoutTagSearch, rootLayoutCopy, searchAdvSearchingArea, searchAdvSearchingContainer,
          searchAdvSearchingInputAbstract, searchAdvSearchingInputAbstractFrame,
          searchAdvSearchingInputSubmit, searchAdvSearchingInputSubmitContainer,
          searchAdvSearchingInputWord, searchAdvSearchingInputWordFrame,
          searchAdvSearchingInputWriter, searchAdvSearchingInputWriterFrame,
          searchAdvSuggestionArea, searchAdvSuggestionContainer, searchAdvSuggestionDelete,
          searchAdvSuggestionHeader1, searchAdvSuggestionLine1, searchAdvSuggestionLine2,
          searchAdvSuggestionLine3, searchAdvSuggestionLine4, searchAdvSuggestionLine5,
          searchAdvSuggestionTv1, searchAdvSuggestionTv2, searchAdvSuggestionTv3,
          searchAdvSuggestionTv4, searchAdvSuggestionTv5, tvNameStory1, tvNameStory2, tvNameStory3,
          tvNameStory4, tvNameStory5, tvTagTrendFirst, tvTagTrendSecond, tvTagTrendThird,
          tvTitleTrend);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a full
    // name of the form package:type/entry; a missing iconSearch3, for example, gives a name ending
    // in id/iconSearch3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a mismatched layout fail at bind time rather than
    // at the first use of a field. Callers that can live without a view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
