package com.ixvotix.apps.view.ElementsMedic;

import android.content.Context;
import android.util.AttributeSet;

import com.andexert.library.RippleView;

/**
 * The ripple button of the floating paging bar; ComponentFloatedPaging listens for the end of its
 * ripple through setOnRippleCompleteListener.
 */
public class EnchantedRippleView extends RippleView {

    public EnchantedRippleView(Context context) {
        super(context);
    }

    public EnchantedRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnchantedRippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
