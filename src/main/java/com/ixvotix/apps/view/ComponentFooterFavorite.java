/*
 * A footer with two favorite controls. Variant A is an extended floating action button inside its
 * own layout. Variant B is a layout holding a plain button and a close image. The constructor
 * inflates the layout into this view and then looks up the children, and every other method relies
 * on that order having run. Callers show or hide each variant, expand or hide the floating button,
 * and attach their own click listeners, while the view keeps no state beyond the child references.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class ComponentFooterFavorite extends RelativeLayout {

    private LinearLayout favoriteLayoutA;
    private ExtendedFloatingActionButton favoriteFloatingButton;
    private ConstraintLayout favoriteLayoutB;
    private Button favoriteButton;
    private ImageView closeButton;

    /**
     * Two-argument constructor so the view can be declared in XML. Inflation must come before
     * bindViews, because its lookups search the children that inflation adds.
     */
    public ComponentFooterFavorite(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        bindViews();
    }

    private void bindViews() {
        // A
        favoriteLayoutA = findViewById(R.id.favoriteLayoutA);
        favoriteFloatingButton = (ExtendedFloatingActionButton) findViewById(R.id.favoriteFloatingButtonA);
        // Collapses the floating button to its icon right after binding, so it starts unextended
        // until buttonExtendA is called.
        favoriteFloatingButton.shrink();
        // B
        favoriteLayoutB = findViewById(R.id.favoriteLayoutB);
        favoriteButton = findViewById(R.id.favoriteButtonB);
        closeButton = findViewById(R.id.closeButtonB);
    }

    private void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the inflater service is unavailable, the layout is not inflated and this view gets no
        // children.
        if(inflater != null){
            inflater.inflate(R.layout.component_footer_favorite, this);
        }
    }

    /**
     * Reports whether button A currently shows its label. This is false after the shrink in
     * bindViews until buttonExtendA runs.
     */
    public Boolean getIsExtendA(){
        return favoriteFloatingButton.isExtended();
    }

    public void showFavoriteA() {
        favoriteLayoutA.setVisibility(VISIBLE);
    }

    public void hideFavoriteA() {
        favoriteLayoutA.setVisibility(GONE);
    }

    public void showFloatingButtonA() {
        favoriteFloatingButton.show();
    }

    public void hideFloatingButtonA() {
        favoriteFloatingButton.hide();
    }

    public void buttonExtendA() {
        favoriteFloatingButton.extend();
    }

    public void showFavoriteB() {
        favoriteLayoutB.setVisibility(VISIBLE);
    }

    public void hideFavoriteB() {
        favoriteLayoutB.setVisibility(GONE);
    }

    public void setOnClickFavoriteTypeAListener(OnClickListener listener) {
        favoriteFloatingButton.setOnClickListener(listener);
    }

    public void setOnClickFavoriteTypeBListener(OnClickListener listener) {
        favoriteButton.setOnClickListener(listener);
    }

    public void setOnClickFavoriteCloseListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

}
