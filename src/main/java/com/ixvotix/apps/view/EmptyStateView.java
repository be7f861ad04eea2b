/*
 * Inflates empty_state_list into itself and shows a message supplied by the caller. On
 * construction it reads the reader's global night-mode setting once and applies the matching
 * colours. After that, colours change only when a caller invokes the NightModeAble callbacks.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.databinding.EmptyStateListBinding;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;

/**
 * "Nothing found" message of the legacy lists (layout empty_state_list), coloured for the reader
 * night mode.
 */
public class EmptyStateView extends FrameLayout implements NightModeAble {

    private EmptyStateListBinding binding;

    public EmptyStateView(Context context) {
        super(context);
        init();
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated layout to this FrameLayout; the binding must exist before the
        // colour methods below touch its views.
        binding = EmptyStateListBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Every constructor ends here, so a view made in code or from XML starts with the colours
        // of the current setting.
        if (NovelReaderConfig.getInstance().getNightMode()) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    public void setText(String text) {
        binding.notFoundText.setText(text);
    }

    @Override
    public void onNightNodeEnabled() {
        binding.containerLayout.setBackgroundResource(R.color.SemiBlack);
        binding.notFoundText.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
    }

    @Override
    public void onNightNodeDisabled() {
        binding.containerLayout.setBackgroundResource(R.color.White);
        binding.notFoundText.setTextColor(getResources().getColor(R.color.DekDLightTextBrown));
    }
}
