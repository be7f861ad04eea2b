/*
 * Builds the navigation drawer header in one of two layouts, chosen by whether a user is logged
 * in. The logged-in layout shows an avatar, alias, username and social-login icon, and the guest
 * layout shows an alias and a login button. The isLogin flag decides which layout is inflated,
 * which child views are bound, and which branch setUser and the night-mode callbacks take, so the
 * bound views match only the flag's value at construction. User data is read from the DDUser
 * singleton, and the avatar is loaded through ImageLoader.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ImageLoader;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.helper.Printer;

public class UserDrawerHeaderView extends RelativeLayout implements NightModeAble {
    private RelativeLayout relaDrawerHeader;
    private ImageView mAvatar, mSocialIcon;
    private TextView mAliasname, mUsername;
    private Button loginBtn;
    /**
     * The initializer runs after super() but before each constructor's body, so the DDUser login
     * state at construction picks the layout unless the boolean constructor overwrites it.
     */
    boolean isLogin = DDUser.getInstance().isLogin();

    public UserDrawerHeaderView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public UserDrawerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public UserDrawerHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    /**
     * Lets a caller force either layout regardless of the current DDUser state.
     */
    public UserDrawerHeaderView(Context context, boolean isLogin) {
        super(context);
        // must be set before inflating, the layout depends on it
        this.isLogin = isLogin;
        initInflate();
        initInstances();
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(isLogin ? R.layout.drawer_header_logined : R.layout.drawer_header, this);
    }

    /**
     * Each branch binds only the views its layout provides: in the guest branch mUsername and
     * mSocialIcon stay null, and in the logged-in branch loginBtn stays null.
     */
    private void initInstances() {
        if (isLogin) {
            relaDrawerHeader = findViewById(R.id.relaDrawerHeader);
            mAvatar = findViewById(R.id.user_thumb);
            mAliasname = findViewById(R.id.guest_text);
            mUsername = findViewById(R.id.guest_username);
            mSocialIcon = findViewById(R.id.social_icon);
            // The icon is hidden first, and setUser shows it again only for a recognised login
            // type.
            mSocialIcon.setVisibility(GONE);
            setUser();
        } else {
            relaDrawerHeader = findViewById(R.id.relaDrawerHeader);
            mAvatar = findViewById(R.id.user_thumb);
            mAliasname = findViewById(R.id.guest_text);
            loginBtn = findViewById(R.id.drawer_go_login_btn);
        }

    }

    /**
     * Returns null for a logged-in header, because only the guest branch binds the button.
     */
    public Button getLoginBtn() {
        return loginBtn;
    }

    public RelativeLayout getRelaDrawerHeader() {
        return relaDrawerHeader;
    }

    public void setUser() {
        if (isLogin) {
            mUsername.setText("(@" + DDUser.getInstance().getUsername() + ")");
            mAliasname.setText(DDUser.getInstance().getAliasname());
            ImageLoader.getInstance().load(DDUser.getInstance().getThumb(), mAvatar);

            // Any login type other than 1, 2 or 3, including 0, falls to default and hides the
            // icon.
            byte mIcon = DDUser.getInstance().getLoginType();
            Printer.log("icon: ", mIcon);

            // 1 = Facebook, 2 = Twitter, 3 = Google
            switch (mIcon) {
                case 1:
                    mSocialIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_hamberger_social_facebook));
                    mSocialIcon.setVisibility(VISIBLE);
                    break;
                case 3:
                    mSocialIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_hamberger_social_google));
                    mSocialIcon.setVisibility(VISIBLE);
                    break;
                case 2:
                    mSocialIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_hamberger_social_twitter));
                    mSocialIcon.setVisibility(VISIBLE);
                    break;
                default:
                    mSocialIcon.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public void onNightNodeEnabled() {
        // Converts dp to pixels for the current screen density, so at density 2.0, 10 dp gives 20
        // px and 12 dp gives 24 px. The int casts below truncate, so 1 dp at density 1.5 gives 1
        // px.
        float sizeLeftRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, getResources().getDisplayMetrics());
        float sizeTopMinus = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, getResources().getDisplayMetrics());
        float sizeBelowAlias = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics());
        float sizeBelowUsername = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, getResources().getDisplayMetrics());
        // Both branches set the same background and padding; the logged-in branch recolors the
        // username and the guest branch recolors the login button, matching the views each layout
        // bound.
        if (isLogin) {
            relaDrawerHeader.setBackgroundResource(R.color.NightModeBlackBG);
            relaDrawerHeader.setPadding((int) sizeLeftRight, (int) sizeTopMinus, (int) sizeLeftRight, 0);
            mAliasname.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
            mAliasname.setPadding(0, (int) sizeBelowAlias, 0, 0);
            mUsername.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
            mUsername.setPadding(0, (int) sizeBelowUsername, 0, 0);
        } else {
            relaDrawerHeader.setBackgroundResource(R.color.NightModeBlackBG);
            relaDrawerHeader.setPadding((int) sizeLeftRight, (int) sizeTopMinus, (int) sizeLeftRight, 0);
            mAliasname.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
            mAliasname.setPadding(0, (int) sizeBelowAlias, 0, 0);
            loginBtn.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        }
    }

    @Override
    public void onNightNodeDisabled() {
        // Uses the same padding values as night mode, so switching modes changes only the colors
        // and the background.
        float sizeLeftRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, getResources().getDisplayMetrics());
        float sizeTopMinus = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, getResources().getDisplayMetrics());
        float sizeBelowAlias = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics());
        float sizeBelowUsername = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, getResources().getDisplayMetrics());
        if (isLogin) {
            relaDrawerHeader.setBackgroundResource(R.color.DekDOrange);
            relaDrawerHeader.setPadding((int) sizeLeftRight, (int) sizeTopMinus, (int) sizeLeftRight, 0);
            mAliasname.setTextColor(getResources().getColor(R.color.White));
            mAliasname.setPadding(0, (int) sizeBelowAlias, 0, 0);
            mUsername.setTextColor(getResources().getColor(R.color.SemiBlack));
            mUsername.setPadding(0, (int) sizeBelowUsername, 0, 0);
        } else {
            relaDrawerHeader.setBackgroundResource(R.color.DekDOrange);
            relaDrawerHeader.setPadding((int) sizeLeftRight, (int) sizeTopMinus, (int) sizeLeftRight, 0);
            mAliasname.setTextColor(getResources().getColor(R.color.White));
            mAliasname.setPadding(0, (int) sizeBelowAlias, 0, 0);
            loginBtn.setTextColor(getResources().getColor(R.color.SemiBlack));
        }
    }

    /**
     * Empty hook, called only by the constructors that take attributes.
     */
    private void initWithAttrs(AttributeSet attrs) {
    }
}
