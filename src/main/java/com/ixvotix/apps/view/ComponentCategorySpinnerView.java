/*
 * Fills the category spinner in the inflated layout with the entries of the category string array,
 * using one layout for the selected row and another for drop-down rows. Each constructor inflates
 * first and binds the adapter second, because the spinner is looked up among the inflated views.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.util.AppContextHolder;
import com.ixvotix.apps.R;

public class ComponentCategorySpinnerView extends RelativeLayout {


    private int defaultSpinnerResource = R.layout.category_spinner_block;
    private int defaultSpinnerItemResource = R.layout.paging_spinner_item_block;

    /**
     * Field initializers run before the constructor body, so these already hold the default
     * layouts when initInstances reads them.
     */
    private int currentSpinnerResource = defaultSpinnerResource;
    private int currentSpinnerItemResource = defaultSpinnerItemResource;

    public ComponentCategorySpinnerView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ComponentCategorySpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);

    }

    public ComponentCategorySpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);

    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.category_spinner, this);
    }

    private void initInstances() {
        String[] mItems = getResources().getStringArray(R.array.category_array);
        // The adapter gets the application context from AppContextHolder rather than this view's
        // context, so its rows are inflated with that context's theme.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(AppContextHolder.getInstance().getContext(),
                currentSpinnerResource, mItems);
        adapter.setDropDownViewResource(currentSpinnerItemResource);
        Spinner spiner = (Spinner) findViewById(R.id.category_selector);
        spiner.setAdapter(adapter);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }


}
