/*
 * Header view for a favourites list that inflates its layout into itself and can remove the
 * favourite_all_option_btn view. Each constructor stores the option flag before inflating, because
 * inflation is where the flag is read and applied. The button cannot be shown again through this
 * class once it has been removed.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvotix.apps.R;

public class ComponentFavHeader extends RelativeLayout {
    private Context mContext;
    /**
     * True keeps the option button and false makes initInflate hide it; it is read only once,
     * during construction.
     */
    private boolean isShowOption;

    /**
     * The plain-context constructor shows the option button by default.
     */
    public ComponentFavHeader(Context context) {
        super(context);
        // must be set before inflating, initInflate reads it
        isShowOption = true;
        initInflate();
        initInstances();
        mContext = context;
    }

    public ComponentFavHeader(Context context, boolean isShowOption) {
        super(context);
        this.isShowOption = isShowOption;
        initInflate();
        initInstances();
        mContext = context;
    }

    public ComponentFavHeader(Context context, AttributeSet attrs, boolean isShowOption) {
        super(context, attrs);
        this.isShowOption = isShowOption;
        initInflate();
        initInstances();
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ComponentFavHeader(Context context, AttributeSet attrs, int defStyleAttr, boolean isShowOption) {
        super(context, attrs, defStyleAttr);
        this.isShowOption = isShowOption;
        initInflate();
        initInstances();
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ComponentFavHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, boolean isShowOption) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.isShowOption = isShowOption;
        initInflate();
        initInstances();
        mContext = context;
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_component_fav_header, this);
        // GONE rather than INVISIBLE, so the button stops drawing and also gives up its space in
        // the relative layout.
        if(!isShowOption){
            findViewById(R.id.favourite_all_option_btn).setVisibility(GONE);
        }
    }

    private void initInstances() {
    }
}
