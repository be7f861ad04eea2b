/*
 * Builds an advanced search screen with four inputs (title, writer, abstract, tag), a list of up
 * to five stored past keywords and up to three trending tags fetched from the network.
 * onCreateView inflates the layout and calls bindViews, which stores every view in a field, starts
 * the trend request and attaches click listeners. Later lifecycle calls rely on those fields:
 * onStart applies day or night colors from the reader setting, and onResume refills the keyword
 * rows from AutocompleteStore. Submitting, tapping a keyword row or tapping a trend tag each
 * launches a result activity with string extras.
 */
package app.announcement;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.ixvotix.apps.R;
import com.ixvotix.apps.dao.DDResponse;
import com.ixvotix.apps.dao.RecommendTrendCollectionDao;
import com.ixvotix.apps.data.api.AppApiClient;
import com.ixvotix.apps.service.DefaultHttpCache;
import com.ixvotix.apps.ui.search.ResultRecommendTrendActivity;
import com.ixvotix.apps.ui.searchResult.SearchResultActivity;
import com.google.android.material.snackbar.Snackbar;

import app.api2.ApiClient;
import app.api3.AutocompleteStore;
import app.reader.ReaderSettings;
import app.ui.MessageUtils;
import app.ui.fragment.BaseRequestFragment;

import analytics3.AnalyticsLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Advanced search screen with separate fields for title, writer, abstract
 * and tag. Also shows recent search keywords and trending tags.
 */
public class SearchAdvanceFragment extends BaseRequestFragment {
    /**
     * Five row containers and their five text views, matched by index; loadSearchSuggestions shows
     * row i and writes cursor row i into text i.
     */
    private View[] suggestionLines = new View[5];
    private TextView[] suggestionTexts = new TextView[5];
    /**
     * Three trend tag slots; the array length caps how many list entries loadRecommendTrends can
     * place.
     */
    private TextView[] trendTags = new TextView[3];
    /**
     * Root of the layout; it anchors every snackbar here and takes the page background color in
     * both themes.
     */
    private View searchContainer;
    private CardView searchingArea;
    private CardView suggestionArea;
    private RelativeLayout titleFrame, writerFrame, abstractFrame, tagFrame;
    private TextView storyTitle1, storyTitle2, storyTitle3, storyTitle4, storyTitle5, suggestionHeader;
    private ImageView searchIcon1, searchIcon2, searchIcon3, searchIcon4, searchIcon5;
    private EditText titleInput, writerInput, abstractInput, tagInput;
    private Button submitButton;
    private CardView trendCard;
    private TextView trendTitle;
    private TextView deleteSuggestionView;

    /**
     * Creates a new fragment instance with the given arguments.
     */
    public static SearchAdvanceFragment newInstance(Bundle bundle) {
        // A null bundle is replaced by an empty one, so getArguments on the new fragment returns a
        // Bundle rather than null.
        SearchAdvanceFragment fragment = new SearchAdvanceFragment();
        fragment.setArguments(bundle != null ? bundle : new Bundle());
        return fragment;
    }

    /**
     * Dereferences fields set in bindViews, so it must run after them; bindViews calls it as its
     * last step.
     */
    private void setupClickListeners() {
        submitButton.setOnClickListener(view -> {
            // Blocks submission when every field is empty (tag counted without '#'), showing a
            // snackbar instead of opening results.
            if (!hasSearchInput()) {
                MessageUtils.snacking(searchContainer, "ต้องกรอกคำค้นหาก่อนนะ");
                return;
            }
            // Only one analytics event is sent: the title wins, else the tag. A search with only
            // writer or abstract filled sends none. For tag "#fantasy" the stripped form "fantasy"
            // is non-empty, so the raw "#fantasy" is logged.
            if (titleInput.getText().toString().length() != 0) {
                AnalyticsLogger.Companion.getInstance().sendEventSearchAnalytics(titleInput.getText().toString());
            } else if (stripHashes(tagInput.getText().toString()).length() != 0) {
                AnalyticsLogger.Companion.getInstance().sendEventSearchAnalytics(tagInput.getText().toString());
            }
            // All four extras are always put, empty ones as "", and the tag goes in unstripped,
            // with its '#' characters.
            Intent searchIntent = new Intent(getActivity(), SearchResultActivity.class);
            searchIntent.putExtra("com.ixvotix.apps.EXTRA_SEARCH_TITLE",
                    titleInput.getText().toString());
            searchIntent.putExtra("com.ixvotix.apps.EXTRA_SEARCH_WRITER_NAME",
                    writerInput.getText().toString());
            searchIntent.putExtra("com.ixvotix.apps.EXTRA_SEARCH_ABSTRACT",
                    abstractInput.getText().toString());
            searchIntent.putExtra("com.ixvotix.apps.EXTRA_SEARCH_TAG",
                    tagInput.getText().toString());
            startActivity(searchIntent);
        });

        // One listener serves all five keyword rows; it reads the clicked view's own text, so it
        // needs no index. It sends the keyword as the title extra only.
        View.OnClickListener searchSuggestionListener = view -> {
            AnalyticsLogger.Companion.getInstance().sendEventSearchAnalytics(((TextView) view).getText().toString());
            Intent intent = new Intent(getActivity(), SearchResultActivity.class);
            intent.putExtra("com.ixvotix.apps.EXTRA_SEARCH_TITLE", ((TextView) view).getText().toString());
            startActivity(intent);
        };
        suggestionTexts[0].setOnClickListener(searchSuggestionListener);
        suggestionTexts[1].setOnClickListener(searchSuggestionListener);
        suggestionTexts[2].setOnClickListener(searchSuggestionListener);
        suggestionTexts[3].setOnClickListener(searchSuggestionListener);
        suggestionTexts[4].setOnClickListener(searchSuggestionListener);

        // Deleting needs two taps: the first shows an indefinite snackbar, and only its action
        // clears the store. If snackHold returns null, the tap does nothing.
        deleteSuggestionView.setOnClickListener(view -> {
            Snackbar snackbar = MessageUtils.snackHold(searchContainer,
                    "ต้องการที่จะลบคำค้นหาทั้งหมดจริงๆ ใช่ไหม?", Snackbar.LENGTH_INDEFINITE);
            if (snackbar != null) {
                snackbar.setAction("ลบ", view1 -> {
                    AutocompleteStore.getInstance().deleteAll();
                    // Reloading after deleteAll makes the cursor count zero, which hides the whole
                    // suggestion card.
                    loadSearchSuggestions();
                }).show();
            }
        });
    }

    /**
     * Sums the four lengths and tests for non-zero, so any single non-empty field is enough. The
     * tag is stripped first: title, writer and abstract empty with tag "##" gives 0+0+0+0, so the
     * result is false.
     */
    private boolean hasSearchInput() {
        return titleInput.getText().toString().length()
                + writerInput.getText().toString().length()
                + abstractInput.getText().toString().length()
                + stripHashes(tagInput.getText().toString()).length() != 0;
    }

    private void loadRecommendTrends() {
        // A new client is built on each call. The callback below runs later, after bindViews has
        // returned, and writes to trendCard and trendTags.
        AppApiClient dekdClient = new AppApiClient(ApiClient.INSTANCE.defaultV20Cache(DefaultHttpCache.INSTANCE));
        dekdClient.getRecommendTrendListCallBack(new Callback<DDResponse<RecommendTrendCollectionDao>>() {
            @Override
            public void onResponse(Call<DDResponse<RecommendTrendCollectionDao>> call,
                                   Response<DDResponse<RecommendTrendCollectionDao>> response) {
                // An unsuccessful reply or a missing body returns early, leaving the card with
                // whatever visibility the layout gave it.
                if (!response.isSuccessful() || response.body() == null) return;
                // A non-empty list shows the card; an empty list hides it in the else branch.
                if (response.body().getData().getList().size() > 0) {
                    trendCard.setVisibility(View.VISIBLE);
                    // Stops at the shorter of the list and the three slots. A list of 5 fills
                    // slots 0 to 2. A list of 2 fills slots 0 and 1, and slot 2 keeps its layout
                    // text with no listener.
                    for (int index = 0; index < response.body().getData().getList().size() && index < trendTags.length; index++) {
                        // A null entry is skipped, so that slot keeps its earlier text and
                        // listener, and later entries still land at their own index.
                        if (response.body().getData().getList().get(index) != null) {
                            trendTags[index].setText(response.body().getData().getList().get(index).getTitle());
                            // Copying id and title into locals gives the click lambda effectively
                            // final values for this index, instead of re-reading the response when
                            // tapped.
                            String id = response.body().getData().getList().get(index).getId();
                            String title = response.body().getData().getList().get(index).getTitle();
                            trendTags[index].setOnClickListener(view -> openTrendResult(id, title, view));
                        }
                    }
                } else {
                    trendCard.setVisibility(View.GONE);
                }
            }

            /** Opens the trending tag result screen for the given id and title. */
            private void openTrendResult(String id, String title, View view) {
                // requireActivity throws if the fragment is detached when the tag is tapped. The
                // id and title travel as two string extras.
                Intent intent = new Intent(requireActivity(), ResultRecommendTrendActivity.class);
                intent.putExtra("com.ixvotix.apps.EXTRA_KEY_ID", id);
                intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", title);
                startActivity(intent);
            }

            // A failed request changes nothing on screen; the card stays as the layout set it.
            @Override
            public void onFailure(Call<DDResponse<RecommendTrendCollectionDao>> call, Throwable t) {
            }
        });
    }

    /**
     * Removes # characters from a tag input string.
     */
    private String stripHashes(String input) {
        // The regex character class removes every '#', wherever it appears: "#a#b" becomes "ab"
        // and "###" becomes "".
        return input.replaceAll("[#]", "");
    }

    /**
     * Every field must be assigned before the last two calls. The trend callback and the click
     * listeners both dereference these views, so moving those calls higher would leave them
     * working on nulls.
     */
    private void bindViews(View view) {
        readArguments();

        // Each id must exist in fragment_search_advance; a missing id leaves its field null and
        // fails at the first use.
        searchContainer = view.findViewById(R.id.search_adv_container);
        searchingArea = view.findViewById(R.id.search_adv_searching_area);
        titleFrame = view.findViewById(R.id.search_adv_searching_input_word_frame);
        titleInput = view.findViewById(R.id.search_adv_searching_input_word);
        writerFrame = view.findViewById(R.id.search_adv_searching_input_writer_frame);
        writerInput = view.findViewById(R.id.search_adv_searching_input_writer);
        abstractFrame = view.findViewById(R.id.search_adv_searching_input_abstract_frame);
        abstractInput = view.findViewById(R.id.search_adv_searching_input_abstract);
        tagFrame = view.findViewById(R.id.layout_tag_search);
        tagInput = view.findViewById(R.id.edit_text_tag_search);
        submitButton = view.findViewById(R.id.search_adv_searching_input_submit);
        suggestionArea = view.findViewById(R.id.search_adv_suggestion_area);
        suggestionHeader = view.findViewById(R.id.search_adv_suggestion_header_1);
        deleteSuggestionView = view.findViewById(R.id.search_adv_suggestion_delete);
        suggestionLines[0] = view.findViewById(R.id.search_adv_suggestion_line1);
        suggestionLines[1] = view.findViewById(R.id.search_adv_suggestion_line2);
        suggestionLines[2] = view.findViewById(R.id.search_adv_suggestion_line3);
        suggestionLines[3] = view.findViewById(R.id.search_adv_suggestion_line4);
        suggestionLines[4] = view.findViewById(R.id.search_adv_suggestion_line5);
        suggestionTexts[0] = view.findViewById(R.id.search_adv_suggestion_tv1);
        suggestionTexts[1] = view.findViewById(R.id.search_adv_suggestion_tv2);
        suggestionTexts[2] = view.findViewById(R.id.search_adv_suggestion_tv3);
        suggestionTexts[3] = view.findViewById(R.id.search_adv_suggestion_tv4);
        suggestionTexts[4] = view.findViewById(R.id.search_adv_suggestion_tv5);
        searchIcon1 = view.findViewById(R.id.iconSearch1);
        storyTitle1 = view.findViewById(R.id.tvNameStory1);
        searchIcon2 = view.findViewById(R.id.iconSearch2);
        storyTitle2 = view.findViewById(R.id.tvNameStory2);
        searchIcon3 = view.findViewById(R.id.iconSearch3);
        storyTitle3 = view.findViewById(R.id.tvNameStory3);
        searchIcon4 = view.findViewById(R.id.iconSearch4);
        storyTitle4 = view.findViewById(R.id.tvNameStory4);
        searchIcon5 = view.findViewById(R.id.iconSearch5);
        storyTitle5 = view.findViewById(R.id.tvNameStory5);
        trendCard = view.findViewById(R.id.cardViewTagTrend);
        trendTitle = view.findViewById(R.id.tvTitleTrend);
        trendTags[0] = view.findViewById(R.id.tvTagTrendFirst);
        trendTags[1] = view.findViewById(R.id.tvTagTrendSecond);
        trendTags[2] = view.findViewById(R.id.tvTagTrendThird);

        // The request goes out only once the trend views are stored, because the callback writes
        // into them.
        loadRecommendTrends();
        setupClickListeners();
    }

    /**
     * Reads fragment arguments.
     */
    private void readArguments() {
        getArguments();
    }

    /**
     * Refills the keyword card from AutocompleteStore.read(0, 5). It runs on every onResume and
     * again after a delete.
     */
    private void loadSearchSuggestions() {
        Cursor cursor = AutocompleteStore.getInstance().read(0, 5);
        // Positions the cursor on its first row so the loop below can read from index 0 and
        // advance one row per slot.
        cursor.moveToFirst();
        int count = cursor.getCount();
        // With no rows the card is hidden and the cursor closed before returning, so the early
        // exit does not leave it open.
        if (count == 0) {
            suggestionArea.setVisibility(View.GONE);
            cursor.close();
            return;
        }
        suggestionArea.setVisibility(View.VISIBLE);
        // All five rows are hidden first, so rows from an earlier, longer list do not linger. If
        // the last load showed 4 rows and this one has 2, rows 3 and 4 end up hidden.
        for (int i = 0; i < 5; i++) {
            suggestionLines[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < count; i++) {
            // Reads the "keyword" column of the current row; the column index is looked up again
            // on each pass.
            String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
            suggestionLines[i].setVisibility(View.VISIBLE);
            suggestionTexts[i].setText(keyword);
            cursor.moveToNext();
        }
        cursor.close();
    }

    @Override
    public void nightMode(boolean enabled) {
        super.nightMode(enabled);
        if (enabled) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Views are bound before the view is returned.
        View view = inflater.inflate(R.layout.fragment_search_advance, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Applies the day-mode colors and backgrounds.
     */
    public void onNightNodeDisabled() {
        // Day theme. It sets the same properties as onNightNodeEnabled, with light colors, so
        // switching themes in either direction leaves no earlier value behind.
        searchContainer.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.gray_desert_storm));
        searchingArea.setCardBackgroundColor(getResources().getColor(R.color.White));
        trendCard.setCardBackgroundColor(getResources().getColor(R.color.White));

        // Converts 10dp and 2dp to pixels for the device. At density 2.0 they become 20 and 4
        // pixels, and the int casts below drop any fraction.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        float py = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        titleFrame.setBackgroundResource(R.drawable.input_search_box);
        titleFrame.setPadding((int) px, (int) py, (int) px, (int) py);
        titleInput.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        titleInput.setBackgroundResource(R.color.White);
        titleInput.setHintTextColor(getResources().getColor(R.color.JambalayaLight));
        titleInput.setCompoundDrawablePadding((int) px);
        writerFrame.setBackgroundResource(R.drawable.input_search_box);
        writerFrame.setPadding((int) px, (int) py, (int) px, (int) py);
        writerInput.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        writerInput.setBackgroundResource(R.color.White);
        writerInput.setHintTextColor(getResources().getColor(R.color.JambalayaLight));
        writerInput.setCompoundDrawablePadding((int) px);
        abstractFrame.setBackgroundResource(R.drawable.input_search_box);
        abstractFrame.setPadding((int) px, (int) py, (int) px, (int) py);
        abstractInput.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        abstractInput.setBackgroundResource(R.color.White);
        abstractInput.setHintTextColor(getResources().getColor(R.color.JambalayaLight));
        abstractInput.setCompoundDrawablePadding((int) px);
        tagFrame.setBackgroundResource(R.drawable.input_search_box);
        tagFrame.setPadding((int) px, (int) py, (int) px, (int) py);
        tagInput.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        tagInput.setBackgroundResource(R.color.White);
        tagInput.setHintTextColor(getResources().getColor(R.color.JambalayaLight));
        tagInput.setCompoundDrawablePadding((int) px);
        submitButton.setBackgroundResource(R.drawable.orange_btn);
        submitButton.setTextColor(getResources().getColor(R.color.White));
        suggestionArea.setCardBackgroundColor(getResources().getColor(R.color.White));
        suggestionHeader.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        deleteSuggestionView.setTextColor(getResources().getColor(R.color.JambalayaPrimary));
        // The delete label gets 20dp on the left and 7dp above and below. Each keyword row gets
        // 5dp above and below; both themes set the same padding.
        float px_20 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        float px_7 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        deleteSuggestionView.setPadding((int) px_20, (int) px_7, 0, (int) px_7);
        float px5 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        suggestionLines[0].setPadding(0, (int) px5, 0, (int) px5);
        suggestionLines[1].setPadding(0, (int) px5, 0, (int) px5);
        suggestionLines[2].setPadding(0, (int) px5, 0, (int) px5);
        suggestionLines[3].setPadding(0, (int) px5, 0, (int) px5);
        suggestionLines[4].setPadding(0, (int) px5, 0, (int) px5);
        suggestionTexts[0].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        suggestionTexts[1].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        suggestionTexts[2].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        suggestionTexts[3].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        suggestionTexts[4].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        // The search icon is the same drawable in both themes; only the text colors next to it
        // change.
        searchIcon1.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_14dp));
        storyTitle1.setTextColor(getResources().getColor(R.color.DekDGrey));
        searchIcon2.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_14dp));
        storyTitle2.setTextColor(getResources().getColor(R.color.DekDGrey));
        searchIcon3.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_14dp));
        storyTitle3.setTextColor(getResources().getColor(R.color.DekDGrey));
        searchIcon4.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_14dp));
        storyTitle4.setTextColor(getResources().getColor(R.color.DekDGrey));
        searchIcon5.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_14dp));
        storyTitle5.setTextColor(getResources().getColor(R.color.DekDGrey));
        trendTitle.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        trendTags[0].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        trendTags[1].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        trendTags[2].setTextColor(getResources().getColor(R.color.DekDDarkBrown));

        // getActivity is used here without a null check, so the method assumes the fragment is
        // attached. The system-bar flag is added before the color is set, since the status bar
        // color only shows when the window draws its own bar backgrounds.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
    }

    /**
     * Applies the night-mode colors and backgrounds.
     */
    public void onNightNodeEnabled() {
        // Night theme. It sets the same views, paddings and flags as the day method, swapping in
        // night colors and the night input drawable.
        searchContainer.setBackgroundResource(R.color.NightModeBlack);
        searchingArea.setCardBackgroundColor(getResources().getColor(R.color.SemiBlack));
        trendCard.setCardBackgroundColor(getResources().getColor(R.color.SemiBlack));

        // Same 10dp and 2dp padding as day mode, so toggling the theme does not shift the layout.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        float py = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        titleFrame.setBackgroundResource(R.drawable.input_search_box_nightmode);
        titleFrame.setPadding((int) px, (int) py, (int) px, (int) py);
        titleInput.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        titleInput.setBackgroundResource(R.color.NightModeBlackBG);
        titleInput.setHintTextColor(getResources().getColor(R.color.NightModeHighlightGray));
        titleInput.setCompoundDrawablePadding((int) px);
        writerFrame.setBackgroundResource(R.drawable.input_search_box_nightmode);
        writerFrame.setPadding((int) px, (int) py, (int) px, (int) py);
        writerInput.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        writerInput.setBackgroundResource(R.color.NightModeBlackBG);
        writerInput.setHintTextColor(getResources().getColor(R.color.NightModeHighlightGray));
        writerInput.setCompoundDrawablePadding((int) px);
        abstractFrame.setBackgroundResource(R.drawable.input_search_box_nightmode);
        abstractFrame.setPadding((int) px, (int) py, (int) px, (int) py);
        abstractInput.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        abstractInput.setBackgroundResource(R.color.NightModeBlackBG);
        abstractInput.setHintTextColor(getResources().getColor(R.color.NightModeHighlightGray));
        abstractInput.setCompoundDrawablePadding((int) px);
        tagFrame.setBackgroundResource(R.drawable.input_search_box_nightmode);
        tagFrame.setPadding((int) px, (int) py, (int) px, (int) py);
        tagInput.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        tagInput.setBackgroundResource(R.color.NightModeBlackBG);
        tagInput.setHintTextColor(getResources().getColor(R.color.NightModeHighlightGray));
        tagInput.setCompoundDrawablePadding((int) px);
        // The submit button takes a light gray background in the night theme instead of the day
        // theme's orange one.
        submitButton.setBackgroundResource(R.drawable.gray_light_btn);
        submitButton.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        suggestionArea.setCardBackgroundColor(getResources().getColor(R.color.SemiBlack));
        suggestionHeader.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        deleteSuggestionView.setTextColor(getResources().getColor(R.color.NightModeTextGray));
        float px_20 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        float px_7 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        deleteSuggestionView.setPadding((int) px_20, (int) px_7, 0, (int) px_7);
        float px5 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        suggestionLines[0].setPadding(0, (int) px5, 0, (int) px5);
        suggestionLines[1].setPadding(0, (int) px5, 0, (int) px5);
        suggestionLines[2].setPadding(0, (int) px5, 0, (int) px5);
        suggestionLines[3].setPadding(0, (int) px5, 0, (int) px5);
        suggestionLines[4].setPadding(0, (int) px5, 0, (int) px5);
        suggestionTexts[0].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        suggestionTexts[1].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        suggestionTexts[2].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        suggestionTexts[3].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        suggestionTexts[4].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        searchIcon1.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_14dp));
        storyTitle1.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        searchIcon2.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_14dp));
        storyTitle2.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        searchIcon3.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_14dp));
        storyTitle3.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        searchIcon4.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_14dp));
        storyTitle4.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        searchIcon5.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_14dp));
        storyTitle5.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        trendTitle.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        trendTags[0].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        trendTags[1].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        trendTags[2].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));

        // Night status bar color. It needs the same system-bar flag as in day mode.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.NightModeBarBackground));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads keywords whenever the screen returns to the foreground, so the rows always match
        // the store's current contents.
        loadSearchSuggestions();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the night setting on every start, so a change made while the screen was away is
        // applied when it returns. onStart follows onCreateView, so the views exist.
        this.nightMode(ReaderSettings.getInstance().getNightMode());
    }
}
