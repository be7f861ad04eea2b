/*
 * A dialog for choosing a story type, a completion status and a sort order with three radio
 * groups, which writes the choice back into a NovelFilterableFragment parent and then runs that
 * parent's filter-change listeners. The parent arrives through the one-argument constructor,
 * through setParent, or through the static retainerFragment slot, which the no-arg constructor
 * takes and clears. onCreate reads whether the parent hides ordering. onViewCreated then looks up
 * the views and applies night or day colours, binds listeners, and checks and bolds the parent's
 * current values. Confirm maps the text of each checked button back to an enum through the parent.
 * Cancel only dismisses.
 */
package com.ixvotix.apps.fragment.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixvotix.DDAL.libraries.BaseAPI;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.fragment.NovelFilterableFragment;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;

import java.util.ArrayList;

public class FilterDialogFragment extends BaseDialogFragment implements NightModeAble {
    /**
     * Shared by every instance: a value stored here becomes the parent of the next instance built
     * with the no-arg constructor, which then empties the slot so the value is used once.
     */
    public static NovelFilterableFragment retainerFragment;
    android.widget.RadioButton radioStoryStatusAll;
    android.widget.RadioButton radioStoryStatusEnd;
    android.widget.RadioButton radioStoryStatusNotend;
    android.widget.RadioButton radioStorySortUpdate;
    android.widget.RadioButton radioStorySortView;
    android.widget.RadioButton radioStoryTypeAll;
    android.widget.RadioButton radioStoryTypeLong;
    android.widget.RadioButton radioStoryTypeShort;
    /**
     * Dialog root looked up by R.id.edit_name; only its background changes with night mode.
     */
    android.widget.RelativeLayout relaFilterDialog;
    private View rootView;
    private TextView tvCancel;
    private TextView tvConfirm;
    private RadioGroup mStoryType;
    private RadioGroup mStoryStatus;
    private RadioGroup mStorySort;
    private View view;
    /**
     * Owns the filter values and the text/ID/enum mappings; while null, confirm only dismisses and
     * the groups fall back to fixed default IDs.
     */
    private NovelFilterableFragment parent;
    private boolean isNightMode = false;
    /**
     * Taken from the parent in onCreate; when true the sort group is hidden and confirm leaves the
     * parent's sort value as it was.
     */
    private boolean isHideOrder = false;

    public FilterDialogFragment() {
        // takes over the parent stored before recreation
        parent = retainerFragment;
        // Emptying the slot means a later no-arg construction gets a null parent unless the slot
        // is set again first.
        retainerFragment = null;
    }

    /**
     * The parent is set directly here; retainerFragment is neither read nor cleared.
     */
    public FilterDialogFragment(NovelFilterableFragment parent) {
        this.parent = parent;
    }

    /**
     * Uses the no-arg constructor, so the parent comes from retainerFragment; the arguments Bundle
     * is empty.
     */
    public static FilterDialogFragment newInstance() {
        FilterDialogFragment f = new FilterDialogFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE;
        // isHideOrder must be known before onViewCreated, which uses it to hide the sort group;
        // without a parent it stays false.
        if (parent != null) {
            isHideOrder = parent.isHideOrderFunction();
        }
        setStyle(style, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; attaching the view is left to the fragment
        // machinery.
        return inflater.inflate(R.layout.fragment_filter_novel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initInstance fills the view fields that bindEvent and setDefaultCheckedValue
        // dereference, so it must run first; check() in setDefaultCheckedValue may already fire
        // the listeners bound just before it.
        initInstance(view);
        bindEvent();
        setDefaultCheckedValue();
        // The hidden group still holds a checked button that confirm reads, but its value is not
        // stored.
        if (isHideOrder) {
            mStorySort.setVisibility(View.GONE);
        }
    }

    /**
     * Writes Type.ALL, a null status and SortBy.LASTED straight into the parent; it needs a
     * non-null parent, runs no listeners and leaves the radio buttons unchanged.
     */
    public void resetFilter() {
        this.parent.setStoryTypeVal(BaseAPI.Type.ALL);
        this.parent.setStoryStatusVal(null);
        this.parent.setStorySortVal(BaseAPI.SortBy.LASTED);
    }

    /**
     * Keeps rootView for the confirm handler's lookups, stores every view of the layout in a
     * field, then applies the current colour scheme.
     */
    @SuppressWarnings("deprecation")
    public void initInstance(View rootView) {
        this.rootView = rootView;

        relaFilterDialog = (android.widget.RelativeLayout) rootView.findViewById(R.id.edit_name);
        mStoryType = (RadioGroup) rootView.findViewById(R.id.radio_story_type);
        radioStoryTypeAll = (android.widget.RadioButton) rootView.findViewById(R.id.radio_story_type_all);
        // Divider views; they are only recoloured by the night-mode methods.
        line1 = rootView.findViewById(R.id.line1);
        radioStoryTypeShort = (android.widget.RadioButton) rootView.findViewById(R.id.radio_story_type_short);
        line2 = rootView.findViewById(R.id.line2);
        radioStoryTypeLong = (android.widget.RadioButton) rootView.findViewById(R.id.radio_story_type_long);
        line3 = rootView.findViewById(R.id.line3);
        mStoryStatus = (RadioGroup) rootView.findViewById(R.id.radio_story_status);
        radioStoryStatusAll = (android.widget.RadioButton) rootView.findViewById(R.id.radio_story_status_all);
        line4 = rootView.findViewById(R.id.line4);
        radioStoryStatusEnd = (android.widget.RadioButton) rootView.findViewById(R.id.radio_story_status_end);
        line5 = rootView.findViewById(R.id.line5);
        radioStoryStatusNotend = (android.widget.RadioButton) rootView.findViewById(R.id.radio_story_status_notend);
        line6 = rootView.findViewById(R.id.line6);
        mStorySort = (RadioGroup) rootView.findViewById(R.id.radio_story_sort);
        radioStorySortUpdate = (android.widget.RadioButton) rootView.findViewById(R.id.radio_story_sort_update);
        line7 = rootView.findViewById(R.id.line7);
        radioStorySortView = (android.widget.RadioButton) rootView.findViewById(R.id.radio_story_sort_view);
        tvCancel = (TextView) rootView.findViewById(R.id.tvCancel);
        tvConfirm = (TextView) rootView.findViewById(R.id.tvConfirm);

        // Night mode is read once per view creation, so a later change shows only if one of the
        // two night-mode methods is called again.
        isNightMode = NovelReaderConfig.getInstance().getNightMode();
        if (isNightMode) {
            // Both colour methods dereference every field found above, so they can only run after
            // the lookups.
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }

    }

    /**
     * All three groups share hilight, so in each group only the checked button is bold.
     */
    private void bindEvent() {
        mStoryType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                hilight(group, checkedId);
            }
        });

        mStoryStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                hilight(group, checkedId);
            }
        });

        mStorySort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                hilight(group, checkedId);
            }
        });

        // Cancel leaves the parent's values untouched.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a parent, or before initInstance has run, confirm only dismisses.
                if (parent != null && mStoryType != null) {
                    // Each group is expected to have a checked button here; setDefaultCheckedValue
                    // checks one in each when the view is created.
                    RadioButton rb_type = (RadioButton) rootView.findViewById(mStoryType.getCheckedRadioButtonId());
                    RadioButton rb_status = (RadioButton) rootView.findViewById(mStoryStatus.getCheckedRadioButtonId());
                    RadioButton rb_sortby = (RadioButton) rootView.findViewById(mStorySort.getCheckedRadioButtonId());

                    // Values come from the buttons' displayed text, so the parent's mapping
                    // methods must accept exactly the labels used in the layout.
                    BaseAPI.Type storyType = parent.mappingTextToType(rb_type.getText().toString());
                    BaseAPI.Status storyStatus = parent.mappingTextToStatus(rb_status.getText().toString());
                    BaseAPI.SortBy storySortby = parent.mappingTextToSortBy(rb_sortby.getText().toString());

                    // All chosen values are stored before any listener runs, so listeners see the
                    // complete new filter.
                    parent.setStoryTypeVal(storyType);
                    parent.setStoryStatusVal(storyStatus);
                    // With ordering hidden, the parent keeps its previous sort value while type
                    // and status are replaced.
                    if (!isHideOrder) {
                        parent.setStorySortVal(storySortby);
                    }

                    // Listeners take no arguments and read the new filter from the parent; they
                    // run in list order, and because len is taken once, a listener added during
                    // the loop does not run this time.
                    ArrayList<Runnable> onFilterChangeListener = parent.getOnFilterChangeListener();
                    for (int i = 0, len = onFilterChangeListener.size(); i < len; i++) {
                        onFilterChangeListener.get(i).run();
                    }
                }
                // Runs whether or not a parent was set, so the dialog always closes on confirm.
                dismiss();
            }
        });
    }

    // bolds the checked radio button of the group
    private void hilight(RadioGroup group, int checkedId) {
        // Walks children from last to first and skips any that are not RadioButtons; every other
        // button is reset, so a previously bold one is cleared, e.g. checking
        // radio_story_type_short bolds it while all and long turn regular.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (group.getChildAt(i) instanceof RadioButton) {
                ((RadioButton) group.getChildAt(i)).setTypeface(group.getChildAt(i).getId() == checkedId ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    /**
     * Checks the button mapped from each parent value, or fixed IDs when there is no parent.
     * hilight is also called directly, so bolding does not depend on whether check() fired the
     * listener.
     */
    public void setDefaultCheckedValue() {
        if (parent != null) {
            mStoryType.check(parent.mappingTypeToID(parent.getStoryTypeVal()));
            mStoryStatus.check(parent.mappingStatusToID(parent.getStoryStatusVal()));
            mStorySort.check(parent.mappingSortByToID(parent.getStorySortVal()));

            hilight(mStoryType, parent.mappingTypeToID(parent.getStoryTypeVal()));
            hilight(mStoryStatus, parent.mappingStatusToID(parent.getStoryStatusVal()));
            hilight(mStorySort, parent.mappingSortByToID(parent.getStorySortVal()));
        } else {
            mStoryType.check(R.id.radio_story_type_all);
            mStoryStatus.check(R.id.radio_story_status_all);
            mStorySort.check(R.id.radio_story_sort_update);

            hilight(mStoryType, R.id.radio_story_type_all);
            hilight(mStoryStatus, R.id.radio_story_status_all);
            hilight(mStorySort, R.id.radio_story_sort_update);
        }
    }

    /**
     * Must be called before onCreate for isHideOrder to be taken from this parent; after that it
     * changes only which fragment confirm writes to.
     */
    public void setParent(NovelFilterableFragment parent) {
        this.parent = parent;
    }

    /**
     * Assigned in initInstance and recoloured by both night-mode methods.
     */
    View line1, line2, line3, line4, line5, line6, line7;

    /**
     * Needs initInstance to have run, since every field is dereferenced, and needs getResources to
     * be usable for the colour lookups; the text, selector drawables and divider lines all switch
     * to gray tones.
     */
    @Override
    public void onNightNodeEnabled() {
        relaFilterDialog.setBackgroundResource(R.color.SemiBlack);
        tvCancel.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        tvConfirm.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        radioStoryTypeAll.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        radioStoryTypeShort.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        radioStoryTypeLong.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        radioStoryStatusAll.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        radioStoryStatusEnd.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        radioStoryStatusNotend.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        radioStorySortUpdate.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        radioStorySortView.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        // Arguments are left, top, right, bottom, so each selector is drawn at the button's right
        // edge and 0 leaves the other sides empty.
        radioStoryTypeAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_gray_selector, 0);
        radioStoryTypeShort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_gray_selector, 0);
        radioStoryTypeLong.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_gray_selector, 0);
        radioStoryStatusAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_gray_selector, 0);
        radioStoryStatusEnd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_gray_selector, 0);
        radioStoryStatusNotend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_gray_selector, 0);
        radioStorySortUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_gray_selector, 0);
        radioStorySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_gray_selector, 0);
        line1.setBackgroundResource(R.color.NightModeLineDarkGray);
        line2.setBackgroundResource(R.color.NightModeLineDarkGray);
        line3.setBackgroundResource(R.color.NightModeLineDarkGray);
        line4.setBackgroundResource(R.color.NightModeLineDarkGray);
        line5.setBackgroundResource(R.color.NightModeLineDarkGray);
        line6.setBackgroundResource(R.color.NightModeLineDarkGray);
        line7.setBackgroundResource(R.color.NightModeLineDarkGray);
    }

    /**
     * Mirrors the night method on exactly the same views, so a view added to the layout must be
     * recoloured in both methods or it keeps the last scheme applied.
     */
    @Override
    public void onNightNodeDisabled() {
        relaFilterDialog.setBackgroundResource(R.color.White);
        tvCancel.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        tvConfirm.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        radioStoryTypeAll.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        radioStoryTypeShort.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        radioStoryTypeLong.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        radioStoryStatusAll.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        radioStoryStatusEnd.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        radioStoryStatusNotend.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        radioStorySortUpdate.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        radioStorySortView.setTextColor(getResources().getColor(R.color.DekDDarkBrown));
        radioStoryTypeAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_orange_selector, 0);
        radioStoryTypeShort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_orange_selector, 0);
        radioStoryTypeLong.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_orange_selector, 0);
        radioStoryStatusAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_orange_selector, 0);
        radioStoryStatusEnd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_orange_selector, 0);
        radioStoryStatusNotend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_orange_selector, 0);
        radioStorySortUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_orange_selector, 0);
        radioStorySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_radio_button_orange_selector, 0);
        line1.setBackgroundResource(R.color.WhiteGray);
        line2.setBackgroundResource(R.color.WhiteGray);
        line3.setBackgroundResource(R.color.WhiteGray);
        line4.setBackgroundResource(R.color.WhiteGray);
        line5.setBackgroundResource(R.color.WhiteGray);
        line6.setBackgroundResource(R.color.WhiteGray);
        line7.setBackgroundResource(R.color.WhiteGray);
    }

}
