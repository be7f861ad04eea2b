/*
 * A search screen with four fields: title, writer, abstract and tag. It opens a search result
 * activity with the typed queries, or with a saved keyword when one is tapped. When its view is
 * created it looks up its views, asks the API for trending tags and attaches click handlers. Each
 * time it resumes it reloads up to five saved keywords, and each time it starts it restyles every
 * view for the current night-mode setting. The trend request, the keyword list and the styling all
 * work on the same view fields, so those fields must be bound before any of them run.
 */
package com.ixvotix.apps.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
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

import com.ixvotix.DDAL.api.core.RetrofitBuilder;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.ui.searchResult.SearchResultActivity;
import com.ixvotix.apps.dao.DDResponse;
import com.ixvotix.apps.dao.RecommendTrendCollectionDao;
import com.ixvotix.apps.data.api.ApiService;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.firebase.DDLogEvent;
import com.ixvotix.apps.model.Autocomplete;
import com.ixvotix.apps.service.DefaultHttpCache;
import com.ixvotix.apps.ui.search.ResultRecommendTrendActivity;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment whose view fields are filled once in initInstances and then shared by the network
 * callback, the click handlers and both night-mode styling methods.
 */
public class SearchAdvanceFragment extends BaseFragment implements NightModeAble {
    private View mRoot;
    private EditText mQueryTitle;
    private EditText mQueryWriter;
    private EditText mQueryAbstract;
    private EditText mQueryTag;
    private Button mSubmitBtn;
    private CardView mSugguestContainer;
    private TextView tvHeaderFind;
    private TextView mDeleteBtn;
    /**
     * The five saved-keyword rows. The row with index i shows the cursor row at position i, and
     * rows beyond the cursor's count are hidden.
     */
    private View[] mSuggestion = new View[5];
    /**
     * The clickable text of each keyword row. One shared listener reads the tapped view's text and
     * uses it as the title query.
     */
    private TextView[] mSuggestionTv = new TextView[5];
    /**
     * The three trending-tag views. They are filled by position from the API list, which caps how
     * many trends are shown at three.
     */
    private TextView[] tvTagTrendList = new TextView[3];
    /**
     * Styled only by the two night-mode methods; nothing else in this fragment reads or changes
     * them.
     */
    private ImageView iconSearch1, iconSearch2, iconSearch3, iconSearch4, iconSearch5;
    private TextView tvNameStory1, tvNameStory2, tvNameStory3, tvNameStory4, tvNameStory5;
    private RelativeLayout relaEditTextTag;
    private TextView tvTitleTrend;
    private TextView tvTagTrendFirst, tvTagTrendSecond, tvTagTrendThrid;
    private CardView cardViewTagTrend;
    private CardView cvSearchingArea;
    private RelativeLayout relaEditextWord;
    private RelativeLayout relaEditextWriter;
    private RelativeLayout relaEditextAbstract;

    /**
     * Replaces null extras with an empty Bundle, so the fragment always has a non-null arguments
     * bundle.
     */
    public static SearchAdvanceFragment newInstance(Bundle extras) {
        SearchAdvanceFragment fragment = new SearchAdvanceFragment();
        if (extras == null) {
            extras = new Bundle();
        }
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_search_advance, container, false);
        initInstances(rootView);
        return rootView;
    }

    /**
     * Binds every view field and then starts the trend request and binds the listeners. Both of
     * those touch the fields, so the lookups must come first.
     */
    private void initInstances(View rootView) {
        initProperties();

        mRoot = rootView.findViewById(R.id.search_adv_container);
        cvSearchingArea = rootView.findViewById(R.id.search_adv_searching_area);
        relaEditextWord = rootView.findViewById(R.id.search_adv_searching_input_word_frame);
        mQueryTitle = rootView.findViewById(R.id.search_adv_searching_input_word);
        relaEditextWriter = rootView.findViewById(R.id.search_adv_searching_input_writer_frame);
        mQueryWriter = rootView.findViewById(R.id.search_adv_searching_input_writer);
        relaEditextAbstract = rootView.findViewById(R.id.search_adv_searching_input_abstract_frame);
        mQueryAbstract = rootView.findViewById(R.id.search_adv_searching_input_abstract);
        relaEditTextTag = rootView.findViewById(R.id.layout_tag_search);
        mQueryTag = rootView.findViewById(R.id.edit_text_tag_search);
        mSubmitBtn = rootView.findViewById(R.id.search_adv_searching_input_submit);
        mSugguestContainer = rootView.findViewById(R.id.search_adv_suggestion_area);
        tvHeaderFind = rootView.findViewById(R.id.search_adv_suggestion_header_1);
        mDeleteBtn = rootView.findViewById(R.id.search_adv_suggestion_delete);
        mSuggestion[0] = rootView.findViewById(R.id.search_adv_suggestion_line1);
        mSuggestion[1] = rootView.findViewById(R.id.search_adv_suggestion_line2);
        mSuggestion[2] = rootView.findViewById(R.id.search_adv_suggestion_line3);
        mSuggestion[3] = rootView.findViewById(R.id.search_adv_suggestion_line4);
        mSuggestion[4] = rootView.findViewById(R.id.search_adv_suggestion_line5);
        mSuggestionTv[0] = rootView.findViewById(R.id.search_adv_suggestion_tv1);
        mSuggestionTv[1] = rootView.findViewById(R.id.search_adv_suggestion_tv2);
        mSuggestionTv[2] = rootView.findViewById(R.id.search_adv_suggestion_tv3);
        mSuggestionTv[3] = rootView.findViewById(R.id.search_adv_suggestion_tv4);
        mSuggestionTv[4] = rootView.findViewById(R.id.search_adv_suggestion_tv5);

        iconSearch1 = rootView.findViewById(R.id.iconSearch1);
        tvNameStory1 = rootView.findViewById(R.id.tvNameStory1);
        iconSearch2 = rootView.findViewById(R.id.iconSearch2);
        tvNameStory2 = rootView.findViewById(R.id.tvNameStory2);
        iconSearch3 = rootView.findViewById(R.id.iconSearch3);
        tvNameStory3 = rootView.findViewById(R.id.tvNameStory3);
        iconSearch4 = rootView.findViewById(R.id.iconSearch4);
        tvNameStory4 = rootView.findViewById(R.id.tvNameStory4);
        iconSearch5 = rootView.findViewById(R.id.iconSearch5);
        tvNameStory5 = rootView.findViewById(R.id.tvNameStory5);

        cardViewTagTrend = rootView.findViewById(R.id.cardViewTagTrend);
        tvTitleTrend = rootView.findViewById(R.id.tvTitleTrend);
        tvTagTrendList[0] = rootView.findViewById(R.id.tvTagTrendFirst);
        tvTagTrendList[1] = rootView.findViewById(R.id.tvTagTrendSecond);
        tvTagTrendList[2] = rootView.findViewById(R.id.tvTagTrendThird);
        // The request is asynchronous, so the trend card keeps its layout visibility until a
        // successful reply arrives.
        getRecommendTrend();
        bindEvent();
    }

    /**
     * Fetches the trending tags through an ApiService built on the shared cached Retrofit client.
     * On a successful, non-empty reply it fills the tag views, and on an empty list it hides the
     * card.
     */
    private void getRecommendTrend() {
        RetrofitBuilder builder = RetrofitBuilder.INSTANCE;
        ApiService apiService = new ApiService(builder.defaultV20Cache(DefaultHttpCache.INSTANCE));
        apiService.getRecommendTrendList(new Callback<DDResponse<RecommendTrendCollectionDao>>() {
            @Override
            public void onResponse(Call<DDResponse<RecommendTrendCollectionDao>> call, Response<DDResponse<RecommendTrendCollectionDao>> response) {
                // Non-2xx replies, null bodies and failures (whose handler is empty) all leave the
                // trend card and its tag views unchanged.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A list with at least one item shows the card, and an empty list hides
                        // it.
                        if (response.body().getData().getList().size() > 0) {
                            cardViewTagTrend.setVisibility(View.VISIBLE);
                            // only as many trends as there are tag views
                            for (int i = 0; i < response.body().getData().getList().size() && i < tvTagTrendList.length; i++) {
                                // Null entries are skipped, so their tag view keeps its previous
                                // text and gets no listener. For example, a list [A, null, C]
                                // fills views 0 and 2 only.
                                if (response.body().getData().getList().get(i) != null) {
                                    tvTagTrendList[i].setText(response.body().getData().getList().get(i).getTitle());
                                    // The id and title are copied into locals so that each click
                                    // listener keeps the values of its own list position.
                                    String id = response.body().getData().getList().get(i).getId();
                                    String title = response.body().getData().getList().get(i).getTitle();

                                    // A tap logs the trend title and opens the trend result
                                    // screen, passing the trend's id and title as extras.
                                    tvTagTrendList[i].setOnClickListener((v) -> {
                                        DDLogEvent.Companion.getInstance().sendEventTapTrend(title);
                                        Intent searchResult = new Intent(requireActivity(), ResultRecommendTrendActivity.class);
                                        searchResult.putExtra("com.ixvotix.apps.EXTRA_KEY_ID", id);
                                        searchResult.putExtra("com.ixvotix.apps.EXTRA_TITLE", title);
                                        startActivity(searchResult);
                                    });
                                }
                            }
                        } else {
                            cardViewTagTrend.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<DDResponse<RecommendTrendCollectionDao>> call, Throwable t) {

            }
        });
    }

    private void initProperties() {
        getArguments();
    }

    /**
     * Applying the theme on every start means a night-mode change made elsewhere shows up when the
     * user comes back here.
     */
    @Override
    public void onStart() {
        super.onStart();
        nightMode(NovelReaderConfig.getInstance().getNightMode());
    }

    /**
     * The keywords are reloaded on every resume, so keywords saved by a search made from the
     * result screen appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        suggestion();
    }

    /**
     * Reads saved keywords from the Autocomplete store (read with 0 and 5) and shows one row per
     * cursor row. The card is hidden entirely when the cursor is empty.
     */
    private void suggestion() {
        Cursor cursor = Autocomplete.getInstance().read(0, 5);
        // The cursor is moved to its first row before reading, because a fresh cursor is
        // positioned before the first row.
        cursor.moveToFirst();
        int size = cursor.getCount();
        if (size == 0) {
            mSugguestContainer.setVisibility(View.GONE);
        } else {
            mSugguestContainer.setVisibility(View.VISIBLE);
            // All five rows are hidden first, so rows left over from a longer earlier list
            // disappear. For example, going from 4 keywords to 2 leaves rows 2 and 3 hidden.
            for (int i = 0; i < 5; i++) {
                mSuggestion[i].setVisibility(View.GONE);
            }
            for (int i = 0; i < size; i++) {
                // The "keyword" column is looked up by name on each row.
                String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
                mSuggestion[i].setVisibility(View.VISIBLE);
                mSuggestionTv[i].setText(keyword);
                cursor.moveToNext();
            }
        }
        // The cursor is closed on both branches, including when it was empty.
        cursor.close();
    }


    /**
     * Binds three actions: submitting the form, tapping a saved keyword and clearing all saved
     * keywords.
     */
    private void bindEvent() {

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty form shows a snackbar message asking for a search term and starts
                // nothing.
                if (!checkValidQuery()) {
                    Tells.snacking(mRoot, "ต้องกรอกคำค้นหาก่อนนะ");
                } else {
                    // Only one analytics event is sent. The title wins if it is non-empty;
                    // otherwise the raw tag text is logged if it has any character other than '#'.
                    // A search by writer or abstract alone logs nothing.
                    if (mQueryTitle.getText().toString().length() != 0) {
                        DDLogEvent.Companion.getInstance().sendEventSearch(mQueryTitle.getText().toString());
                    } else if (getTag(mQueryTag.getText().toString()).length() != 0) {
                        DDLogEvent.Companion.getInstance().sendEventSearch(mQueryTag.getText().toString());
                    }
                    Intent search_advance = new Intent(getActivity(), SearchResultActivity.class);
                    // All four field texts are passed as typed. The tag keeps its '#' characters,
                    // and empty fields are sent as empty strings.
                    search_advance.putExtra("query_title", mQueryTitle.getText().toString());
                    search_advance.putExtra("query_writer", mQueryWriter.getText().toString());
                    search_advance.putExtra("query_abstract", mQueryAbstract.getText().toString());
                    search_advance.putExtra("query_tag", mQueryTag.getText().toString());
                    startActivity(search_advance);
                }
            }
        });

        // One listener is shared by all five keyword rows. It casts the tapped view to TextView,
        // so it must only be attached to text views.
        View.OnClickListener suggestionBtnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DDLogEvent.Companion.getInstance().sendEventSearch(((TextView) view).getText().toString());
                Intent search_result = new Intent(getActivity(), SearchResultActivity.class);
                // A saved keyword is always searched as a title, and the other query extras are
                // left unset.
                search_result.putExtra("query_title", ((TextView) view).getText().toString());
                startActivity(search_result);
            }
        };

        for (TextView btn : mSuggestionTv) {
            btn.setOnClickListener(suggestionBtnListener);
        }

        // Deletion asks for confirmation through a snackbar that stays until it is dismissed. It
        // only clears the store when the snackbar's action is pressed.
        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar snack = Tells.snackHold(mRoot, "ต้องการที่จะลบคำค้นหาทั้งหมดจริงๆ ใช่ไหม?", Snackbar.LENGTH_INDEFINITE);
                // Tells.snackHold may give back null, and in that case the button does nothing.
                if (snack != null) {
                    snack.setAction("ลบ", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Autocomplete.getInstance().deleteAll();
                            // Reloading right after the delete hides the keyword card, because the
                            // cursor is now empty.
                            suggestion();
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * The form counts as valid when the joined title, writer and abstract text is non-empty, or
     * when the tag has something left after '#' is removed. Whitespace counts as content: a single
     * space in the writer field is enough. Example: all three empty and tag "##" gives "" and "",
     * so the method returns false.
     */
    private boolean checkValidQuery() {
        String queryValue = mQueryTitle.getText().toString()
                + mQueryWriter.getText().toString()
                + mQueryAbstract.getText().toString();
        String queryTagValue = mQueryTag.getText().toString();
        if (queryValue.length() == 0 && getTag(queryTagValue).length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The pattern is a regex character class holding only '#', so replaceAll drops every '#' and
     * keeps everything else. For example, "#love#story" becomes "lovestory" and "#" becomes "".
     */
    private String getTag(String text) {
        String pattern = "[#]";
        return text.replaceAll(pattern, "");
    }

    @Override
    public void nightMode(boolean mode) {
        super.nightMode(mode);
        if (mode) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    @Override
    public void onNightNodeEnabled() {
        mRoot.setBackgroundResource(R.color.NightModeBlack);

        cvSearchingArea.setCardBackgroundColor(getResources().getColor(R.color.SemiBlack));

        cardViewTagTrend.setCardBackgroundColor(getResources().getColor(R.color.SemiBlack));

        // px1_ holds 10dp and px10_ holds 2dp, converted to pixels for this screen's density. At
        // density 2.0 they are 20.0 and 4.0, and the int casts below drop any fraction, so 2dp at
        // density 1.33 gives 2.
        float px1_ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        float px10_ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());

        relaEditextWord.setBackgroundResource(R.drawable.input_search_box_nightmode);
        // The padding is set after the background, because a background drawable that carries its
        // own padding replaces the view's padding.
        relaEditextWord.setPadding((int) px1_, (int) px10_, (int) px1_, (int) px10_);
        mQueryTitle.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mQueryTitle.setBackgroundResource(R.color.NightModeBlackBG);
        mQueryTitle.setHintTextColor(getResources().getColor(R.color.NightModeHighlightGray));
        mQueryTitle.setCompoundDrawablePadding((int) px1_);

        relaEditextWriter.setBackgroundResource(R.drawable.input_search_box_nightmode);
        relaEditextWriter.setPadding((int) px1_, (int) px10_, (int) px1_, (int) px10_);
        mQueryWriter.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mQueryWriter.setBackgroundResource(R.color.NightModeBlackBG);
        mQueryWriter.setHintTextColor(getResources().getColor(R.color.NightModeHighlightGray));
        mQueryWriter.setCompoundDrawablePadding((int) px1_);

        relaEditextAbstract.setBackgroundResource(R.drawable.input_search_box_nightmode);
        relaEditextAbstract.setPadding((int) px1_, (int) px10_, (int) px1_, (int) px10_);
        mQueryAbstract.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mQueryAbstract.setBackgroundResource(R.color.NightModeBlackBG);
        mQueryAbstract.setHintTextColor(getResources().getColor(R.color.NightModeHighlightGray));
        mQueryAbstract.setCompoundDrawablePadding((int) px1_);

        relaEditTextTag.setBackgroundResource(R.drawable.input_search_box_nightmode);
        relaEditTextTag.setPadding((int) px1_, (int) px10_, (int) px1_, (int) px10_);
        mQueryTag.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mQueryTag.setBackgroundResource(R.color.NightModeBlackBG);
        mQueryTag.setHintTextColor(getResources().getColor(R.color.NightModeHighlightGray));
        mQueryTag.setCompoundDrawablePadding((int) px1_);

        mSubmitBtn.setBackgroundResource(R.drawable.gray_light_btn);
        mSubmitBtn.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        mSugguestContainer.setCardBackgroundColor(getResources().getColor(R.color.SemiBlack));
        tvHeaderFind.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        mDeleteBtn.setTextColor(getResources().getColor(R.color.NightModeTextGray));
        float px20_ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        float px7_ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        // The delete label gets 20dp on the left, 7dp above and below, and none on the right.
        mDeleteBtn.setPadding((int) px20_, (int) px7_, 0, (int) px7_);
        float px5_ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        // Each of the five keyword rows gets 5dp of vertical padding and no horizontal padding.
        mSuggestion[0].setPadding(0, (int)px5_, 0, (int)px5_);
        mSuggestion[1].setPadding(0, (int) px5_, 0, (int) px5_);
        mSuggestion[2].setPadding(0, (int) px5_, 0, (int) px5_);
        mSuggestion[3].setPadding(0, (int) px5_, 0, (int) px5_);
        mSuggestion[4].setPadding(0, (int) px5_, 0, (int) px5_);
        mSuggestionTv[0].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        mSuggestionTv[1].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        mSuggestionTv[2].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        mSuggestionTv[3].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        mSuggestionTv[4].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));

        iconSearch1.setImageDrawable(getResources().getDrawable(R.drawable.icon_actionbar_search_nightmode));
        tvNameStory1.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        iconSearch2.setImageDrawable(getResources().getDrawable(R.drawable.icon_actionbar_search_nightmode));
        tvNameStory2.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        iconSearch3.setImageDrawable(getResources().getDrawable(R.drawable.icon_actionbar_search_nightmode));
        tvNameStory3.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        iconSearch4.setImageDrawable(getResources().getDrawable(R.drawable.icon_actionbar_search_nightmode));
        tvNameStory4.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        iconSearch5.setImageDrawable(getResources().getDrawable(R.drawable.icon_actionbar_search_nightmode));
        tvNameStory5.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));

        tvTitleTrend.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        tvTagTrendList[0].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        tvTagTrendList[1].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        tvTagTrendList[2].setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));

        // Status bar colouring needs API 21 or later, and the window only paints a status bar
        // colour while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win = getActivity().getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(getResources().getColor(R.color.NightModeBarBackground));
        }

    }

    @Override
    public void onNightNodeDisabled() {
        // The root colour is resolved through ContextCompat with the activity as context. Night
        // mode instead passes a colour resource id to the root view.
        mRoot.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.gray_desert_storm));

        cvSearchingArea.setCardBackgroundColor(getResources().getColor(R.color.White));

        cardViewTagTrend.setCardBackgroundColor(getResources().getColor(R.color.White));

        float px1_ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        float px10_ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());

        relaEditextWord.setBackgroundResource(R.drawable.input_search_box);
        relaEditextWord.setPadding((int) px1_, (int) px10_, (int) px1_, (int) px10_);
        mQueryTitle.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        mQueryTitle.setBackgroundResource(R.color.White);
        mQueryTitle.setHintTextColor(getResources().getColor(R.color.DekDLightBrown));
        mQueryTitle.setCompoundDrawablePadding((int) px1_);

        relaEditextWriter.setBackgroundResource(R.drawable.input_search_box);
        relaEditextWriter.setPadding((int) px1_, (int) px10_, (int) px1_, (int) px10_);
        mQueryWriter.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        mQueryWriter.setBackgroundResource(R.color.White);
        mQueryWriter.setHintTextColor(getResources().getColor(R.color.DekDLightBrown));
        mQueryWriter.setCompoundDrawablePadding((int) px1_);

        relaEditextAbstract.setBackgroundResource(R.drawable.input_search_box);
        relaEditextAbstract.setPadding((int) px1_, (int) px10_, (int) px1_, (int) px10_);
        mQueryAbstract.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        mQueryAbstract.setBackgroundResource(R.color.White);
        mQueryAbstract.setHintTextColor(getResources().getColor(R.color.DekDLightBrown));
        mQueryAbstract.setCompoundDrawablePadding((int) px1_);

        relaEditTextTag.setBackgroundResource(R.drawable.input_search_box);
        relaEditTextTag.setPadding((int) px1_, (int) px10_, (int) px1_, (int) px10_);
        mQueryTag.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        mQueryTag.setBackgroundResource(R.color.White);
        mQueryTag.setHintTextColor(getResources().getColor(R.color.DekDLightBrown));
        mQueryTag.setCompoundDrawablePadding((int) px1_);

        // The submit button goes back to its day drawable and white text.
        mSubmitBtn.setBackgroundResource(R.drawable.orange_btn);
        mSubmitBtn.setTextColor(getResources().getColor(R.color.White));
        mSugguestContainer.setCardBackgroundColor(getResources().getColor(R.color.White));
        tvHeaderFind.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        mDeleteBtn.setTextColor(getResources().getColor(R.color.LightGreen2));
        float px20_ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        float px7_ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        mDeleteBtn.setPadding((int) px20_, (int) px7_, 0, (int) px7_);
        float px5_ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        mSuggestion[0].setPadding(0, (int)px5_, 0, (int)px5_);
        mSuggestion[1].setPadding(0, (int) px5_, 0, (int) px5_);
        mSuggestion[2].setPadding(0, (int) px5_, 0, (int) px5_);
        mSuggestion[3].setPadding(0, (int) px5_, 0, (int) px5_);
        mSuggestion[4].setPadding(0, (int) px5_, 0, (int) px5_);
        mSuggestionTv[0].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        mSuggestionTv[1].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        mSuggestionTv[2].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        mSuggestionTv[3].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        mSuggestionTv[4].setTextColor(getResources().getColor(R.color.DekDDarkBrown));

        // The five search icons and their labels get their day drawable and text colour again.
        iconSearch1.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_recent));
        tvNameStory1.setTextColor(getResources().getColor(R.color.DekDGrey));
        iconSearch2.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_recent));
        tvNameStory2.setTextColor(getResources().getColor(R.color.DekDGrey));
        iconSearch3.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_recent));
        tvNameStory3.setTextColor(getResources().getColor(R.color.DekDGrey));
        iconSearch4.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_recent));
        tvNameStory4.setTextColor(getResources().getColor(R.color.DekDGrey));
        iconSearch5.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_recent));
        tvNameStory5.setTextColor(getResources().getColor(R.color.DekDGrey));

        tvTitleTrend.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        tvTagTrendList[0].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        tvTagTrendList[1].setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        tvTagTrendList[2].setTextColor(getResources().getColor(R.color.DekDDarkBrown));

        // The flag is added again here, so the day status bar colour takes effect even if night
        // mode never ran in this window.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win = getActivity().getWindow();

            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            win.setStatusBarColor(getResources().getColor(R.color.DekDOrange));

        }
    }
}
