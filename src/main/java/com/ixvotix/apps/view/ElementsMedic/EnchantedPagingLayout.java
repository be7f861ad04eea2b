/*
 * A paging bar built on RelativeLayout: a spinner of page labels between previous and next image
 * buttons, plus a container for an optional footer view. Each constructor sets its style flags
 * first, from a bit mask or from XML attributes, then inflates a layout chosen from those flags,
 * then looks up the child views. Page state lives in an EnchantedPagingData object that is
 * registered with this layout. onActionActivated rebuilds the spinner labels and button visibility
 * from that data. The spinner's R.id.pos tag holds the page last shown, which lets goPage and
 * checkTagEqual detect a repeat of the same page.
 */
package com.ixvotix.apps.view.ElementsMedic;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.ability.PagingLayout;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.libraries.Paging.EnchantedPagingData;
import com.ixvotix.apps.libraries.Paging.PagingSpinnerDefaultText;
import com.ixvotix.apps.libraries.Paging.PagingSpinnerTextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging Layout
 */
public class EnchantedPagingLayout extends RelativeLayout implements PagingLayout, NightModeAble {

    /**
     * Each mode is a distinct bit, so modes can be combined with OR; for example MODE_FOOTER |
     * MODE_AUTOHIDE is 9. Bit position n matches case n in setConfigMode.
     */
    public static final byte MODE_FOOTER = 1;
    public static final byte MODE_STYLE_SPAN = 2;
    public static final byte MODE_STYLE_NOBORDER = 4;
    public static final byte MODE_AUTOHIDE = 8;
    public static final byte MODE_ONLY_SPINNER = 16;
    public static final byte MODE_LARGE_PAGE = 32;
    private final Context mContext;
    private View mPagingContainer;
    private Spinner mPagingSpinner;
    private ImageView mPrevButton;
    private ImageView mNextButton;

    private RelativeLayout mFooterContainer;

    private boolean isFooter = false;
    private boolean isStyleSpan = false;
    private boolean isStyleNoBorder = false;
    private boolean isAutoHideEnabled = false;
    private boolean isOnlySpinner = false;
    private boolean isLargePage = false;
    /**
     * Stays null until setPagingInfo or onRestoreInstanceState supplies it. Of the methods that
     * use it, only goPage checks it for null first.
     */
    EnchantedPagingData pagingInfo;

    /**
     * Turns a one-based page number into a spinner label with getItemString, and turns a label
     * back into a page with getPage.
     */
    private PagingSpinnerTextProvider spinnerTextProvider = new PagingSpinnerDefaultText();
    /**
     * Scratch list reused by onActionActivated: it is cleared, refilled, and then handed to the
     * spinner adapter on each call.
     */
    private List<String> mList;
    private int defaultSpinnerResource = R.layout.paging_spinner_block;
    private int defaultSpinnerItemResource = R.layout.paging_spinner_item_block;
    /**
     * These two resources are used every time the adapter is rebuilt. They can be changed by XML
     * attributes, by the setters, and by the night-mode handlers.
     */
    private int currentSpinnerResource = R.layout.paging_spinner_block;
    private int currentSpinnerItemResource = R.layout.paging_spinner_item_block;
    /**
     * The list that changeSpinnerResource wraps in a new ArrayAdapter.
     */
    private List<String> mPagingList;
    /**
     * 0 keeps the spinner's own background, -1 makes it transparent, and any other value is a
     * drawable resource id.
     */
    private int spinnerBackground;
    private int mRememberIndex = -1;
    private RelativeLayout mSpinnerContainer;
    private boolean spinnerCenter;

    public EnchantedPagingLayout(Context context) {
        super(context);
        mContext = context;
        // No mode is given here, so every flag stays false and determineLayout picks paging_btn.
        initInflate();
        initInstances();
    }

    public EnchantedPagingLayout(Context context, int configMode) {
        super(context);
        mContext = context;
        // The mask is decoded before inflation because determineLayout reads the style flags.
        initMode(configMode);
        initInflate();
        initInstances();
    }

    public EnchantedPagingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        // The attributes are read before inflation for the same reason: the chosen layout depends
        // on them.
        initWithAttrs(attributeSet);
        initInflate();
        initInstances();
    }


    public EnchantedPagingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initWithAttrs(attrs);
        initInflate();
        initInstances();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EnchantedPagingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initWithAttrs(attrs);
        initInflate();
        initInstances();
    }

    protected void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view attaches the children directly to it, so the findViewById calls
        // in initInstances can find them.
        inflater.inflate(determineLayout(), this);
    }

    protected void initInstances() {
        mPagingContainer = findViewById(R.id.paging_body);
        mPagingSpinner = (Spinner) findViewById(R.id.page_jumper);
        mPrevButton = (ImageView) findViewById(R.id.btn_prev);
        mNextButton = (ImageView) findViewById(R.id.btn_next);
        mFooterContainer = (RelativeLayout) findViewById(R.id.lower_container);
        mSpinnerContainer = (RelativeLayout) findViewById(R.id.page_jumper_container);
        mList = new ArrayList<>();
        // In spinner-only mode the spinner container is stretched to fill the bar. Any exception,
        // for example from a layout that has no such container, is printed and ignored.
        if (isOnlySpinner) {
            try {
                mSpinnerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The background is applied only after initInstances has found the spinner.
        if (spinnerBackground != 0) {
            if (spinnerBackground == -1) {
                mPagingSpinner.setBackgroundColor(0);

            } else {
                mPagingSpinner.setBackgroundDrawable(getResources().getDrawable(spinnerBackground));
            }
        }
    }

    private void initWithAttrs(AttributeSet attrs) {
        // Attributes are read by their position in the R.styleable.EnchantedPagingLayout array, so
        // the indices below must match the order of that declaration. No attribute sets
        // isLargePage; it comes only from the constructor mask or from setEnableLargePageMode.
        TypedArray attr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.EnchantedPagingLayout, 0, 0);
        try {
            isAutoHideEnabled = attr.getBoolean(0, false);

            isFooter = attr.getBoolean(1, false);

            isStyleNoBorder = attr.getBoolean(2, false);
            isStyleSpan = attr.getBoolean(4, false);

            isOnlySpinner = attr.getBoolean(3, false);

            currentSpinnerResource = attr.getResourceId(8, defaultSpinnerResource);
            currentSpinnerItemResource = attr.getResourceId(6, defaultSpinnerItemResource);
            spinnerBackground = attr.getResourceId(5, 0);
            boolean isTransparentSpinner = attr.getBoolean(7, false);

            // -1 marks a transparent spinner background
            if (isTransparentSpinner) {
                spinnerBackground = -1;
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            attr.recycle();
        }
    }

    /**
     * Adds the view instead of replacing what is there, so repeated calls stack several footer
     * views.
     */
    public void setFooterView(View footerView) {
        mFooterContainer.addView(footerView);
    }

    public Spinner getSpinner() {
        return mPagingSpinner;
    }

    public ImageView getNextButton() {
        return mNextButton;
    }

    public ImageView getPrevButton() {
        return mPrevButton;
    }

    /**
     * Takes effect only at the next adapter rebuild, in changeSpinnerResource or refreshPaging.
     */
    public void setSpinnerResource(int spinnerItemResource) {
        this.currentSpinnerResource = spinnerItemResource;
    }

    public void setSpinnerItemResource(int spinnerItemItemResource) {
        this.currentSpinnerItemResource = spinnerItemItemResource;
    }

    public int translate(String selectedItem) {
        return spinnerTextProvider.getPage(selectedItem);
    }

    /**
     * This layout is registered with the data before the field is stored.
     */
    public void setPagingInfo(EnchantedPagingData info) {
        info.registerPagingLayout(this);
        this.pagingInfo = info;
    }

    public void setSpinnerTextProvider(PagingSpinnerTextProvider provider) {
        this.spinnerTextProvider = provider;
    }

    public EnchantedPagingData pagingInfo() {
        return this.pagingInfo;
    }

    /**
     * Only moves the data and records the new page in the R.id.pos tag. The spinner list is not
     * rebuilt here.
     */
    public boolean nextPage() {
        boolean gotopage = pagingInfo.nextPage();
        if (gotopage) {
            mPagingSpinner.setTag(R.id.pos, pagingInfo.getCurrentPage());
            return true;
        }
        return false;
    }

    public boolean prevPage() {
        boolean gotopage = pagingInfo.prevPage();
        if (gotopage) {
            mPagingSpinner.setTag(R.id.pos, pagingInfo.getCurrentPage());
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the data accepts the page and the page differs from the tag. For
     * example, if the tag is 3, goPage(3) still sets the data's page but returns false. It also
     * returns false when no data is attached.
     */
    public boolean goPage(int page) {
        if (pagingInfo == null) {
            return false;
        }
        boolean gotopage = pagingInfo.setCurrentPage(page);
        if (gotopage) {
            Integer tag = (Integer) mPagingSpinner.getTag(R.id.pos);
            Printer.log("paging :: goPage", tag, pagingInfo.getCurrentPage());
            if (tag != null && tag.equals(pagingInfo.getCurrentPage())) {
                return false;
            }
            Printer.log("paging :: set tag ", pagingInfo.getCurrentPage(), "info", pagingInfo);
            mPagingSpinner.setTag(R.id.pos, pagingInfo.getCurrentPage());
            return true;
        }
        return false;
    }

    /**
     * Span takes precedence over no-border. For example, mode 6, which sets both, inflates
     * paging_bar.
     */
    private int determineLayout() {
        if (isStyleSpan) {
            return R.layout.paging_bar;
        } else if (isStyleNoBorder) {
            return R.layout.paging_zone;
        }
        return R.layout.paging_btn;
    }

    /**
     * Decodes the mask starting from the lowest bit. For example, 41 has bits 0, 3 and 5 set,
     * giving footer, auto-hide and large page; bit 5 is handled by the check after the loop, once
     * mode has dropped to 1. A zero or negative mask sets nothing.
     */
    private void initMode(int mode) {
        int ii = 0;
        while (mode > 1) {
            if (mode % 2 == 1) {
                setConfigMode(ii);
            }
            mode = mode / 2;
            ii++;
        }
        if (mode == 1) {
            setConfigMode(ii);
        }
    }

    /**
     * Bit positions above 5 match no case and are ignored.
     */
    private void setConfigMode(int ii) {
        switch (ii) {
            case 0:
                isFooter = true;
                break;
            case 1:
                isStyleSpan = true;
                break;
            case 2:
                isStyleNoBorder = true;
                break;
            case 3:
                isAutoHideEnabled = true;
                break;
            case 4:
                isOnlySpinner = true;
                break;
            case 5:
                isLargePage = true;
                break;
        }
    }

    public void hidePrevBtn() {
        mPrevButton.setVisibility(GONE);
    }

    public void showPrevBtn() {
        mPrevButton.setVisibility(VISIBLE);
    }

    public void setPrevBtnVisibility(boolean isShow) {
        mPrevButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void hideNextBtn() {
        mNextButton.setVisibility(GONE);
    }

    public void showNextBtn() {
        mNextButton.setVisibility(VISIBLE);
    }

    public void setNextBtnVisibility(boolean isShow) {
        mNextButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void hideSpinner() {
        mPagingSpinner.setVisibility(GONE);
    }

    public void showSpinner() {
        mPagingSpinner.setVisibility(VISIBLE);
    }

    public void setSpinnerVisibility(boolean isShow) {
        mPagingSpinner.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Page -1 skips the page jump, but the spinner is still reselected to the data's current page
     * because keepPage is true.
     */
    public void refreshPaging(List<String> list) {
        refreshPaging(list, -1);
    }

    public void setEnableLargePageMode(boolean isEnable) {
        this.isLargePage = isEnable;
    }

    /**
     * Rebuilds the adapter with the current resources. If page is not negative, the same number is
     * passed to goPage as a page and to the selection as an adapter position. If the selection
     * throws, the data's earlier page is restored.
     */
    public void refreshPaging(List<String> list, int page) {
        mPagingList = list;
        changeSpinnerResource(currentSpinnerResource, currentSpinnerItemResource, true);
        int beforeChangePage = pagingInfo.getCurrentPage();
        if (page >= 0) {
            goPage(page);
            try {
                setSpinnerSelection(page);
            } catch (Exception e) {
                e.printStackTrace();
                goPage(beforeChangePage);

            }
        }
    }

    /**
     * Same as the overload above, except that autoSelect decides whether the rebuild first
     * reselects the data's current page.
     */
    public void refreshPaging(List<String> list, int page, boolean autoSelect) {
        mPagingList = list;
        changeSpinnerResource(currentSpinnerResource, currentSpinnerItemResource, autoSelect);
        int beforeChangePage = pagingInfo.getCurrentPage();
        if (page >= 0) {
            goPage(page);
            try {
                setSpinnerSelection(page);
            } catch (Exception e) {
                e.printStackTrace();
                goPage(beforeChangePage);

            }
        }
    }


    /**
     * Here index is the adapter position to select, while page is a zero-based page index, which
     * is why goPage receives page + 1. Unlike the other overloads, this one leaves
     * currentSpinnerResource unchanged and builds the adapter directly.
     */
    public void refreshPaging(List<String> list, int index, int page) {
        Printer.log("paging :: refreshPaging ", index, page);
        mPagingList = list;

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, currentSpinnerResource, list);
        adapter.setDropDownViewResource(currentSpinnerItemResource);
        mPagingSpinner.setAdapter(adapter);
        if (page >= 0) {
            goPage(page + 1);
            setSpinnerSelection(index);
        }
    }

    /**
     * Clamps the index into the adapter's range. For example, with 5 items an index of 7 becomes 4
     * and -2 becomes 0. Nothing happens when no adapter is set yet.
     */
    public void setSpinnerSelection(int index) {
        if (mPagingSpinner.getAdapter() == null) {
            return;
        }
        int len = mPagingSpinner.getAdapter().getCount();
        if (index < 0) {
            index = 0;
        }
        if (index >= len) {
            index = len - 1;
        }
        Printer.log("paging :: ", "set selection final", index);
        // This sets the view's plain tag, which is separate from the R.id.pos keyed tag that
        // goPage and checkTagEqual read.
        mPagingSpinner.setTag(pagingInfo().getCurrentPage());
        mPagingSpinner.setSelection(index, false);
    }

    public void changeSpinnerResource() {
        changeSpinnerResource(defaultSpinnerResource, defaultSpinnerItemResource, true);
    }

    /**
     * The stored resources make later rebuilds keep this look. When keepPage is set, the current
     * page index is selected; if that throws, the last item is selected instead. The tag is always
     * resynced to the data's current page.
     */
    public void changeSpinnerResource(int spinnerResource, int spinnerItemResource, boolean keepPage) {
        currentSpinnerResource = spinnerResource;
        currentSpinnerItemResource = spinnerItemResource;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, spinnerResource, mPagingList);
        adapter.setDropDownViewResource(spinnerItemResource);
        mPagingSpinner.setAdapter(adapter);
        if (keepPage) {
            try {
                setSpinnerSelection(pagingInfo.getIndexCurrentPage());
            } catch (Exception e) {
                setSpinnerSelection(adapter.getCount() - 1);
                e.printStackTrace();
            }
        }
        mPagingSpinner.setTag(R.id.pos, pagingInfo.getCurrentPage());

    }

    @Override
    public void onActionActivated() {

        // Auto-hide applies when the last page minus the front margin equals 1. For example, a
        // last page of 3 with a margin of 2 hides the bar.
        if (isAutoHideEnabled && (pagingInfo.getLastPage() - pagingInfo.getPageMarginFront()) == 1) {
            setVisibility(View.GONE);
            this.invalidate();
            return;
        }
        setVisibility(View.VISIBLE);
        this.invalidate();
        // A negative front margin counts as 0, and a positive one extends the last index by that
        // many entries.
        int pageMargin = pagingInfo.getPageMarginFront() < 0 ? 0 : pagingInfo.getPageMarginFront();
        int lastIndex = pagingInfo.getIndexLastPage() + pageMargin;
        // In large-page mode the spinner lists a sparse set of pages around the current one, so
        // long ranges stay short. For example, with current index 25 and last index 40 the labels
        // are 1, 6, 16–25, 26, 27–36, 41. Steps of 1 are used for the first nine entries on each
        // side, then steps of 10, and each side always ends at the first or last page.
        if (isLargePage) {
            mList.clear();
            int textSize = 0;
            int countSmallChunk = 0;
            // step backwards with growing strides: 1 for the first 9 entries, 10 for the next 9, ...
            for (int ii = pagingInfo.getIndexCurrentPage() - 1; ii >= 0; ) {
                // Index 0 is always added last, so page 1 is always present; countSmallChunk ends
                // as the number of labels placed before the current page, 12 in the example.
                if (ii == 0) {
                    countSmallChunk++;
                    mList.add(0, spinnerTextProvider.getItemString(ii + 1));
                    break;
                }
                mList.add(0, spinnerTextProvider.getItemString(ii + 1));
                ii = (int) (ii - Math.pow(10, Math.floor(countSmallChunk / 9)));
                ii = Math.max(ii, 0);
                countSmallChunk++;
            }


            // The current page's label sits at position countSmallChunk.
            mList.add(spinnerTextProvider.getItemString(pagingInfo.getIndexCurrentPage() + 1));
            // step forwards with the same growing strides up to the last page
            for (int ii = pagingInfo.getIndexCurrentPage() + 1; ii <= lastIndex; ) {
                // The stride is capped at lastIndex, so the final label is always the last page.
                if (ii == lastIndex) {
                    mList.add(spinnerTextProvider.getItemString(ii + 1));
                    break;
                }
                mList.add(spinnerTextProvider.getItemString(ii + 1));
                ii = (int) (ii + Math.pow(10, Math.floor(textSize / 9)));
                ii = Math.min(lastIndex, ii);
                textSize++;

            }
            // countSmallChunk is passed as the position to select because that is where the
            // current page's label is.
            refreshPaging(mList, countSmallChunk, pagingInfo.getIndexCurrentPage());
            setNextBtnVisibility(!isOnlySpinner && !pagingInfo.isLastPage());
            setPrevBtnVisibility(!isOnlySpinner && !pagingInfo.isFirstPage());
            return;
        }
        // Outside large-page mode, the list is rebuilt only when the data reports a boundary
        // change, with one label per page from the first index to lastIndex.
        if (pagingInfo.isBoundaryChange() && spinnerTextProvider != null) {
            mList.clear();
            for (int ii = pagingInfo.getIndexFirstPage(); ii <= lastIndex; ii++) {
                mList.add(spinnerTextProvider.getItemString(ii + 1));
            }
            refreshPaging(mList);
        }
        // The selection position equals the current page index, which matches the
        // one-label-per-page list.
        getSpinner().setSelection(pagingInfo.getIndexCurrentPage(), false);
        getSpinner().setTag(R.id.pos, pagingInfo().getCurrentPage());
        // Clearing the flag stops the next activation from rebuilding the list until the data's
        // bounds change again.
        pagingInfo.setBoundaryChange(false);
        // The buttons stay hidden in spinner-only mode, and also when already on the last or first
        // page.
        setNextBtnVisibility(!isOnlySpinner && !pagingInfo.isLastPage());
        setPrevBtnVisibility(!isOnlySpinner && !pagingInfo.isFirstPage());
    }

    /**
     * Compares against the R.id.pos tag; a missing tag counts as not equal.
     */
    public boolean checkTagEqual(int i) {
        Printer.log("paging :: checkTagEqual", i, " tag:", getSpinner().getTag(R.id.pos));
        Integer tag = (Integer) getSpinner().getTag(R.id.pos);
        return tag != null && tag.equals(i);
    }

    @Override
    public Bundle onSaveInstanceState() {
        super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        // The key names below are the ones onRestoreInstanceState reads back.
        bundle.putParcelable("instance-state", super.onSaveInstanceState());
        bundle.putBoolean("have-info", pagingInfo != null);
        if (pagingInfo != null) {
            bundle.putInt("paging-current", pagingInfo.getCurrentPage());
            bundle.putInt("paging-first_page", pagingInfo.getFirstPage());
            bundle.putInt("paging-last_page", pagingInfo.getLastPage());
            bundle.putBoolean("paging-zero_base", pagingInfo.isZeroBase());
            bundle.putInt("front-margin", pagingInfo.getPageMarginFront());
            bundle.putBoolean("boundary-limit", pagingInfo.isBoundLimit());
        }

        // If the tag is missing, the current page is saved in its place. Nothing is saved only
        // when both the tag and the data are absent.
        Integer tag = (Integer) getSpinner().getTag(R.id.pos);
        if (tag != null || pagingInfo != null) {
            bundle.putInt("tag", tag == null ? pagingInfo.getCurrentPage() : tag);
        }
        return bundle;
    }

    /**
     * Reads the keys written by onSaveInstanceState. The page bounds are applied before the
     * current page and the margin.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        super.onRestoreInstanceState(savedInstanceState.getParcelable("instance-state"));
        boolean infoHave = savedInstanceState.getBoolean("have-info", false);
        if (infoHave) {
            int current = savedInstanceState.getInt("paging-current", 0);
            int first = savedInstanceState.getInt("paging-first_page", 0);
            int last = savedInstanceState.getInt("paging-last_page", 1);

            if (pagingInfo == null) {
                pagingInfo = new EnchantedPagingData(1, false);
            }
            pagingInfo.usingZeroBase(savedInstanceState.getBoolean("paging-zero_base", true));
            pagingInfo.setIsBoundLimit(savedInstanceState.getBoolean("boundary-limit", false));
            pagingInfo.setLastPage(last);
            pagingInfo.setFirstPage(first);
            pagingInfo.setCurrentPage(current);
            pagingInfo.setPageMarginFront(savedInstanceState.getInt("front-margin", 0));
            // Registers this layout again with the restored or newly created data.
            setPagingInfo(pagingInfo);
            pagingInfo().notifyChange();
        }
        // A missing "tag" key gives 0.
        Integer tag = savedInstanceState.getInt("tag");
        getSpinner().setTag(R.id.pos, tag);
    }

    @Override
    public void onNightNodeEnabled() {
        // Swaps in the night drawables and rebuilds the adapter with the black spinner layouts,
        // keeping the current page selected.
        mPagingContainer.setBackgroundResource(R.drawable.container_dropshadow_nightmode);
        if (mNextButton != null) {
            mNextButton.setImageResource(R.drawable.icon_paging_next_nightmode);
        }
        if (mPrevButton != null) {
            mPrevButton.setImageResource(R.drawable.icon_paging_prev_nightmode);
        }
        changeSpinnerResource(R.layout.paging_spinner_black_block, R.layout.paging_spinner_item_black_block, true);
    }

    @Override
    public void onNightNodeDisabled() {
        mPagingContainer.setBackgroundResource(R.drawable.container_dropshadow);
        if (mNextButton != null) {
            mNextButton.setImageResource(R.drawable.icon_paging_next);
        }
        if (mPrevButton != null) {
            mPrevButton.setImageResource(R.drawable.icon_paging_pre);
        }
        changeSpinnerResource(R.layout.paging_spinner_block, R.layout.paging_spinner_item_block, true);
    }

    /**
     * Changes only the container background and the button icons; the spinner layouts are left as
     * they are.
     */
    public void onNightModeEnable() {
        mPagingContainer.setBackgroundResource(R.drawable.container_dropshadow_nightmode);
        if (mNextButton != null) {
            mNextButton.setImageResource(R.drawable.icon_paging_next_nightmode);
        }
        if (mPrevButton != null) {
            mPrevButton.setImageResource(R.drawable.icon_paging_prev_nightmode);
        }
    }

    public void onNightModeDisabled() {
        mPagingContainer.setBackgroundResource(R.drawable.container_dropshadow);
        if (mNextButton != null) {
            mNextButton.setImageResource(R.drawable.icon_paging_next);
        }
        if (mPrevButton != null) {
            mPrevButton.setImageResource(R.drawable.icon_paging_pre);
        }
    }

    /**
     * Centers a spinner container 100dp wide. applyDimension multiplies by the screen density, so
     * at density 2.0 it is 200 px.
     */
    public void onNightModePagingZoneEnabled() {
        mPagingContainer.setBackgroundResource(R.color.SemiBlack);
        float width = 100;
        int widthInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        LayoutParams spinnerContainerParams = new LayoutParams(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, which turns the CENTER_IN_PARENT rule on.
        spinnerContainerParams.addRule(CENTER_IN_PARENT, -1);
        mSpinnerContainer.setLayoutParams(spinnerContainerParams);
        mSpinnerContainer.setGravity(Gravity.CENTER);

        // setTextAlignment exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mPagingSpinner.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }
        if (mNextButton != null) {
            mNextButton.setImageResource(R.drawable.icon_paging_next_nightmode);
        }
        if (mPrevButton != null) {

            mPrevButton.setImageResource(R.drawable.icon_paging_prev_nightmode);
        }
        changeSpinnerResource(R.layout.paging_spinner_black_block, R.layout.paging_spinner_item_black_block, true);
    }

    public void onNightModePagingZoneDisabled() {
        mPagingContainer.setBackgroundResource(R.color.White);
        float width = 100;
        int widthInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        LayoutParams spinnerContainerParams = new LayoutParams(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT);

        spinnerContainerParams.addRule(CENTER_IN_PARENT, -1);
        mSpinnerContainer.setLayoutParams(spinnerContainerParams);
        mSpinnerContainer.setGravity(Gravity.CENTER);

        mPagingSpinner.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        if (mNextButton != null) {
            mNextButton.setImageResource(R.drawable.icon_paging_next);
        }
        if (mPrevButton != null) {
            mPrevButton.setImageResource(R.drawable.icon_paging_pre);
        }
        changeSpinnerResource(R.layout.paging_spinner_block, R.layout.paging_spinner_item_block, true);
    }

    /**
     * Only stores the list; the spinner shows it after the next adapter rebuild.
     */
    public void setPagingList(List<String> pageNumber){
        this.mPagingList = pageNumber;
    }

    /**
     * Only true changes anything, switching to the white icons; false leaves the icons as they
     * are.
     */
    public void setCover(Boolean cover){
        if (cover){
            if (mNextButton != null) {
                mNextButton.setImageResource(R.drawable.ic_paging_next_white);
            }
            if (mPrevButton != null) {

                mPrevButton.setImageResource(R.drawable.ic_paging_prev_white);
            }

        }
    }
}
