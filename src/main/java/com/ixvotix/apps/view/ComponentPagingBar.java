/*
 * Deprecated paging bar with previous/next buttons and a page-jump spinner, optionally followed by
 * a terms view or a caller's footer. A bitmask passed to the int constructor is decoded into mode
 * flags before inflation, because those flags choose among three layouts. refreshPaging,
 * changeSpinnerResource and pageChange share currentList, currentPosition and the current spinner
 * layouts. They rebuild or move the spinner through setSpinnerSelection and record the chosen
 * position as the spinner's R.id.pos tag.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.ixvotix.apps.R;

import java.util.List;

/** <p> Paging Bar UI Component.
 */
@Deprecated
public class ComponentPagingBar extends RelativeLayout {
    /**
     * Bit flags for the int constructor, combined with OR: bit index 3 is auto-hide, 2 is the
     * space layout, 1 is the terms footer and 0 is the bar layout.
     */
    public static final byte MODE_AUTOHIDE = 1 << 3;
    public static final byte MODE_SPACE = 1 << 2;
    public static final byte MODE_FOOTER = 1 << 1;
    public static final byte MODE_BAR = 1;


    Spinner jumper;
    Button prevBtn;
    Button nextBtn;
    Context mContext;
    private ComponentTermConditionView termCondition;
    private View pagingBody;
    private boolean isShowTerm = false;
    private boolean isBarMode = false;
    private boolean isSpaceMode = false;
    private List<String> currentList;
    private int currentPosition;

    /**
     * The default pair is restored by changeSpinnerResource(); the current pair is reused on every
     * refreshPaging.
     */
    private int defaultSpinnerResource = R.layout.paging_spinner_block;
    private int defaultSpinnerItemResource = R.layout.paging_spinner_item_block;
    private int currentSpinnerResource = R.layout.paging_spinner_block;
    private int currentSpinnerItemResource = R.layout.paging_spinner_item_block;

    private boolean isAutoHide = false;

    public ComponentPagingBar(Context context) {
        super(context);
        initInflate();
        initInstances();
        mContext = context;
    }

    /**
     * initMode must run before initInflate, because inflation reads isBarMode, isSpaceMode and
     * isShowTerm.
     */
    public ComponentPagingBar(Context context,int initMode) {
        super(context);
        initMode(initMode);
        initInflate();
        initInstances();
        mContext = context;

    }

    public ComponentPagingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
        mContext = context;
    }

    public ComponentPagingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
        mContext = context;
    }

    /**
     * Sets the terms flag directly before inflating, so that the terms view is added to
     * lower_container.
     */
    public ComponentPagingBar(Context context,boolean showTerm){
        super(context);
        isShowTerm = showTerm;
        initInflate();
        initInstances();
        mContext = context;
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The bar layout takes precedence over the space layout when both flags are set; when
        // neither is set, the button layout is used.
        if(isBarMode){
            inflater.inflate(R.layout.paging_bar, this);
        }else if (isSpaceMode){
            inflater.inflate(R.layout.paging_zone, this);
        }else {
            inflater.inflate(R.layout.paging_btn, this);
        }
        jumper = (Spinner) findViewById(R.id.page_jumper);
        prevBtn = (Button) findViewById(R.id.btn_prev);
        nextBtn = (Button) findViewById(R.id.btn_next);
        pagingBody = findViewById(R.id.paging_body);
        if(isShowTerm){
            RelativeLayout container = (RelativeLayout)findViewById(R.id.lower_container);
            container.addView(termCondition = new ComponentTermConditionView(getContext()));
            this.setBackgroundResource(R.drawable.repeat);
        }
    }

    /**
     * Adds the footer below the paging controls and applies the same repeat background as the
     * terms footer.
     */
    public void setCustomFooter(View footer){
        RelativeLayout container = (RelativeLayout)findViewById(R.id.lower_container);
        container.addView(footer);
        this.setBackgroundResource(R.drawable.repeat);
    }

    public ComponentTermConditionView getTermCondition(){
        return termCondition;
    }



    private void initInstances() {
    }

    public View getPagingBody(){
        return pagingBody;
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    public Button getNextBtn() {
        return nextBtn;
    }

    public Button getPrevBtn() {
        return prevBtn;
    }

    public Spinner getJumper() {
        return jumper;
    }

    public void setNextBtnText(String t){
        nextBtn.setText(t);
    }
    public void setPrevBtnText(String t){
        prevBtn.setText(t);
    }

    /**
     * Walks the bits from lowest to highest and passes each set bit's index to setConfigMode.
     * Example: MODE_BAR|MODE_FOOTER = 3 sets index 0 in the loop, halves to 1, and the final check
     * sets index 1. A mode of 12 (space plus auto-hide) skips two zero bits and sets indexes 2 and
     * 3. A mode of 0 sets nothing.
     */
    private void initMode(int mode){
        int mask = 0;

        while (mode >1){
            if(mode % 2 ==1)setConfigMode(mask);
            mode /=2;
            mask++;
        }

        if(mode == 1)setConfigMode(mask);


    }
    /**
     * Indexes above 3 match no case and are ignored.
     */
    private void setConfigMode(int mode){
        switch (mode){
            case 3: {
                isAutoHide = true;
                break;
            }
            case 2: {
                isSpaceMode = true;
                break;
            }
            case 1:{
                isShowTerm = true;
                break;

            }
            case 0:{
                isBarMode = true;
                break;
            }

        }
    }

    public void refreshPaging(List<String> pages){
        refreshPaging(pages, -1);
    }

    /**
     * A negative pos keeps the stored position; in either case, the adapter is rebuilt from pages
     * with the current spinner layouts.
     */
    public void refreshPaging(List<String> pages, int pos) {
        this.currentList = pages;
        if(pos >= 0)currentPosition = pos;
        changeSpinnerResource(currentSpinnerResource,currentSpinnerItemResource);
        if(pos >= 0){
            try {
                setSpinnerSelection(pos);
                jumper.setTag(R.id.pos, pos);
            }catch (Exception x){
                x.printStackTrace();
            }

        }

    }

    public void changeSpinnerResource(){
        changeSpinnerResource(defaultSpinnerResource,defaultSpinnerItemResource);
    }

    /**
     * Rebuilds the adapter over currentList and reselects currentPosition; if that selection
     * throws, it falls back to the last item.
     */
    public void changeSpinnerResource(int resource,int resourceItemView){
        currentSpinnerResource = resource;
        currentSpinnerItemResource =resourceItemView;
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(mContext, resource, currentList);
        adapter2.setDropDownViewResource(resourceItemView);
        //set dataList to items
        jumper.setAdapter(adapter2);
        try {
            setSpinnerSelection(currentPosition);
        }catch (Exception x){
            setSpinnerSelection(adapter2.getCount()-1);
            x.printStackTrace();
        }

        // The tag carries the position for any code that reads it back from the spinner.
        jumper.setTag(R.id.pos, currentPosition);

    }



    public void pageChange(int pos) {
        currentPosition = pos;
        try {
            setSpinnerSelection(pos);
            jumper.setTag(R.id.pos, pos);
        }catch (Exception x){
            x.printStackTrace();
        }


    }

    public void hidePrev(boolean hide){
        int flag = hide?GONE:VISIBLE;
        ((Button)this.findViewById(R.id.btn_prev)).setVisibility(flag);
    }
    public void hideNext(boolean hide){
        int flag = hide?GONE:VISIBLE;
        ((Button)this.findViewById(R.id.btn_next)).setVisibility(flag);
    }
    public void hide(boolean hide){
        setVisibility( hide?GONE:VISIBLE);
    }


    public boolean isAutoHide() {
        return isAutoHide;
    }

    /**
     * The argument goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE; only
     * the paging body changes, not any footer.
     */
    public void setBarVisibility(int scrollState) {
        pagingBody.setVisibility(scrollState);
    }

    /**
     * Clamps the position into [0, count-1]: with 5 items, 7 becomes 4 and -3 becomes 0, and with
     * an empty adapter the result is -1. The selection is applied without animation, and nothing
     * happens while no adapter is set.
     */
    public void setSpinnerSelection(final int position) {
        if(jumper.getAdapter() == null)return;
        int maximum = jumper.getAdapter().getCount();
        int pos = Math.max(0, position);
        if(pos >= maximum)pos = maximum-1;
        jumper.setSelection(pos,false);
    }
}
