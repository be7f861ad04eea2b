/*
 * Inflates component_empty_item and switches between its message block and its writer block. init
 * hides the writer block. setUserId then compares the given owner with the signed-in user's id and
 * shows exactly one of the two blocks. The night-mode callbacks recolour only the message block's
 * title and subtitle.
 */
package com.ixvotix.apps.view.ImplementedComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.databinding.ComponentEmptyItemBinding;

/**
 * Empty state of the legacy member lists (layout component_empty_item): a message, or, on the
 * signed-in writer's own page, the writer's empty state.
 */
public class EmptyItem extends FrameLayout implements NightModeAble {

    private ComponentEmptyItemBinding binding;

    public EmptyItem(Context context) {
        super(context);
        init();
    }

    public EmptyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ComponentEmptyItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Until setUserId is called, only the message block is shown.
        binding.layoutEmptyWriter.setVisibility(View.GONE);
    }

    public void setWord(String word) {
        binding.tvTitleMeEmpty.setText(word);
    }

    /**
     * The owner of the list: when it is the signed-in user, the writer's empty state replaces the
     * message.
     */
    public void setUserId(int userId) {
        // Zero is excluded, so an id of 0 never counts as the owner even when the current user's
        // id is also 0. For example, owner 15 with signed-in id 15 shows the writer block, while
        // 15 with 20 shows the message.
        boolean isOwner = userId != 0 && userId == DDUser.getInstance().getUserId();
        binding.layoutEmptyWriter.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        binding.layoutMeEmpty.setVisibility(isOwner ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNightNodeEnabled() {
        binding.tvTitleMeEmpty.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        binding.tvSubTitleMeEmpty.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
    }

    @Override
    public void onNightNodeDisabled() {
        binding.tvTitleMeEmpty.setTextColor(getResources().getColor(R.color.DekDLightTextBrown));
        binding.tvSubTitleMeEmpty.setTextColor(getResources().getColor(R.color.DekDLightTextBrown));
    }
}
