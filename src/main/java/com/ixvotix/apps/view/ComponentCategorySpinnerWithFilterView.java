/*
 * Shows a category spinner filled from a string array resource next to a latest-sort filter
 * button, and restyles both for night or day mode. The spinner's adapter is created only in the
 * two night mode callbacks, so until one of them runs the spinner has no adapter. Callers reach
 * the spinner through getSpinnerCategory to read or listen to selections. Each callback replaces
 * the adapter with a new one over the same array.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.util.AppContextHolder;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

public class ComponentCategorySpinnerWithFilterView extends RelativeLayout implements NightModeAble {

    private RelativeLayout relaCategoryContainer;

    private RelativeLayout relaCategorySpinner;
    private Spinner spinnerCategory;
    private ArrayAdapter<String> adapter;
    /**
     * Loaded once in initInstances and shared by every adapter built later.
     */
    private String[] stringArray;

    private ImageButton btnFilterLastest;

    private int defaultSpinnerResource = R.layout.category_spinner_block;
    private int defaultSpinnerItemResource = R.layout.paging_spinner_item_block;
    private int defaultSpinnerResourceNightMode = R.layout.category_spinner_block_nightmode;
    private int defaultSpinnerItemResourceNightMode = R.layout.paging_spinner_item_block_nightmode;

    /**
     * These start at the day defaults and nothing else in this class changes them, so day mode
     * uses the day layouts.
     */
    private int currentSpinnerResource = defaultSpinnerResource;
    private int currentSpinnerItemResource = defaultSpinnerItemResource;

    public ComponentCategorySpinnerWithFilterView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ComponentCategorySpinnerWithFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ComponentCategorySpinnerWithFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.category_spinner_with_filter, this);
    }

    private void initInstances() {
        relaCategoryContainer = (RelativeLayout) findViewById(R.id.category_container);
        btnFilterLastest = (ImageButton) findViewById(R.id.filter_lastest);

        // Spinner
        relaCategorySpinner = (RelativeLayout) findViewById(R.id.relaCategorySpinner);
        spinnerCategory = (Spinner) findViewById(R.id.category_selector);
        stringArray = getResources().getStringArray(R.array.category_array);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    public void hideTopComponent(boolean isHide) {
        // GONE also frees the container's space in the layout.
        relaCategoryContainer.setVisibility(isHide ? GONE : VISIBLE);
    }

    public Spinner getSpinnerCategory() {
        return spinnerCategory;
    }

    @Override
    public void onNightNodeEnabled() {
        relaCategorySpinner.setBackgroundResource(R.drawable.container_dropshadow_nightmode);

        btnFilterLastest.setBackgroundResource(R.drawable.container_dropshadow_nightmode);
        btnFilterLastest.setImageDrawable(getResources().getDrawable(R.drawable.icon_lastest_sort_nightmode));
        // Ten density-independent pixels are converted to pixels, for example 20 at density 2.0,
        // and then truncated by the int casts.
        float padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // Padding is set after the background because a new background can bring its own padding.
        // It is reapplied equally on all four sides.
        btnFilterLastest.setPadding((int) padding, (int) padding, (int) padding, (int) padding);

        // The adapter is built with the application context from AppContextHolder instead of this
        // view's context.
        adapter = new ArrayAdapter<String>(AppContextHolder.getInstance().getContext(), defaultSpinnerResourceNightMode, stringArray);
        adapter.setDropDownViewResource(defaultSpinnerItemResourceNightMode);

        // Setting the adapter again swaps the item and dropdown layouts to their night versions
        // over the same category strings.
        spinnerCategory.setAdapter(adapter);
    }

    @Override
    public void onNightNodeDisabled() {
        relaCategorySpinner.setBackgroundResource(R.drawable.container_dropshadow);

        btnFilterLastest.setBackgroundResource(R.drawable.container_dropshadow);
        btnFilterLastest.setImageDrawable(getResources().getDrawable(R.drawable.icon_lastest_sort));
        float padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        btnFilterLastest.setPadding((int) padding, (int) padding, (int) padding, (int) padding);

        // Day mode builds its adapter from the current resources, which equal the day defaults.
        adapter = new ArrayAdapter<String>(AppContextHolder.getInstance().getContext(), currentSpinnerResource, stringArray);
        adapter.setDropDownViewResource(currentSpinnerItemResource);
        spinnerCategory.setAdapter(adapter);
    }
}
