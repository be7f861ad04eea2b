package com.ixvotix.apps.view.ElementaryComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvotix.apps.databinding.EmptyCustomDialogBinding;

/**
 * In-list message box of the legacy screens (layout empty_custom_dialog); a list adapter may show
 * it as its only row.
 */
public class CustomDialog extends FrameLayout {

    public CustomDialog(Context context) {
        super(context);
        init();
    }

    public CustomDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        EmptyCustomDialogBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
