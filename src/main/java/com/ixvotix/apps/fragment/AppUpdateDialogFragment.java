/*
 * Shows an app-update prompt as a retained dialog. The nested Builder gathers the title,
 * description, icon URL, button labels, version number and cancel flag, and newInstance packs them
 * into the fragment arguments. restoreInstanceState reads them back into fields from either the
 * arguments or the saved state. The positive button opens the store listing. Declining or
 * cancelling queues the version number under VERSION_SKIP in the APP_UPDATE preferences, and that
 * edit is only written out when onStop commits the editor.
 */
package com.ixvotix.apps.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.drawable.DrawableTransitionOptions;
import app.util.AppContextHolder;
import app.util.ImageLoader;
import com.ixvotix.apps.R;
import com.ixvotix.apps.fragment.core.BaseDialogFragment;
import com.ixvotix.apps.helper.AppDebug;

public class AppUpdateDialogFragment extends BaseDialogFragment implements DialogInterface.OnCancelListener {

    /*- Widget -*/
    private TextView tvTitle;
    private TextView tvMsg;
    private Button btnPositive;
    private Button btnNegative;
    private ImageView imgIcon;

    /*- Instance state -*/
    private String title;
    private String description;
    private String urlIcon;
    private String textPositive;
    private String textNegative;
    /**
     * Value written to VERSION_SKIP on decline or cancel; it reads as 0 when the builder never set
     * it.
     */
    private int versionNormal;
    /**
     * Boxed so the builder can leave it unset; after restore it is non-null because the default is
     * true, and it decides both cancelability and whether the negative button shows.
     */
    private Boolean flag;

    /**
     * The editor is created in initInstances and shared by the negative button and onCancel; their
     * puts stay pending until onStop commits them.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    public AppUpdateDialogFragment() {
    }

    /**
     * Each value goes in under the same key that onSaveInstanceState uses, so restoreInstanceState
     * can read either bundle the same way.
     */
    public static AppUpdateDialogFragment newInstance(Builder builder) {
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", builder.title);
        args.putString("DESCRIPTION", builder.description);
        args.putString("URL_ICON", builder.urlIcon);
        args.putString("TEXT_POSITIVE", builder.textPositive);
        args.putString("TEXT_NEGATIVE", builder.textNegative);
        args.putInt("VERSION_NORMAL", builder.versionNormal);
        // Left out when unset so the restored default applies
        if (builder.flag != null) {
            args.putBoolean("FLAG", builder.flag);
        }
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        // Theme 0 keeps the default dialog theme; only the title area is removed.
        fragment.setStyle(BaseDialogFragment.STYLE_NO_TITLE, 0);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A first creation has no saved state, so values come from the builder's arguments; after
        // recreation the saved bundle is used instead.
        if (savedInstanceState == null) {
            restoreInstanceState(getArguments());
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_update_dialog, container, false);
        initInstances(view);
        setRetainInstance(true);
        // With flag false, back presses and outside touches do not cancel, so onCancel never
        // records a skip.
        setCancelable(flag);
        return view;
    }

    private void initInstances(View rootView) {
        // Preferences are opened from the holder's context rather than the hosting activity, in
        // the private APP_UPDATE file.
        mSharedPreferences = AppContextHolder.getInstance().getContext().getSharedPreferences("APP_UPDATE", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        tvMsg = (TextView) rootView.findViewById(R.id.tvMsg);
        btnPositive = (Button) rootView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGooglePlayStore();
            }
        });
        btnNegative = (Button) rootView.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only queued here; the value reaches storage when onStop commits after the
                // dismissal.
                mEditor.putInt("VERSION_SKIP", versionNormal);
                AppUpdateDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        imgIcon = (ImageView) rootView.findViewById(R.id.imgIcon);

        setUpView();
    }

    private void setUpView() {
        tvTitle.setText(title);
        tvMsg.setText(description);
        btnPositive.setText(textPositive);
        // Without a negative button on a non-cancelable dialog, the update action is the only
        // choice left.
        if (!flag) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setText(textNegative);
            btnNegative.setVisibility(View.VISIBLE);
        }
        // A null URL from the builder was already replaced by the string-resource default during
        // restore.
        ImageLoader.getInstance().loadTransition(urlIcon, imgIcon, new DrawableTransitionOptions()
                .crossFade());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the width is recomputed after a rotation.
        setWidthLandScape();
    }

    @Override
    public void onStop() {
        // The editor is null if no view was ever created; commit writes synchronously, so a queued
        // skip is stored before the fragment goes on.
        if (mEditor != null) {
            mEditor.commit();
        }
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // Clearing the dismiss message keeps the dialog's teardown during a configuration change
        // from reporting a dismissal to the retained fragment.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        AppDebug.log("APP_UPDATE", "onCancel dialog");
        // Back press or an outside touch records the same skip as the negative button.
        mEditor.putInt("VERSION_SKIP", versionNormal);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TITLE", title);
        outState.putString("DESCRIPTION", description);
        outState.putString("URL_ICON", urlIcon);
        outState.putString("TEXT_POSITIVE", textPositive);
        outState.putString("TEXT_NEGATIVE", textNegative);
        outState.putInt("VERSION_NORMAL", versionNormal);
        // Unboxing relies on restoreInstanceState having set flag, which its true default ensures.
        outState.putBoolean("FLAG", flag);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // Bundle.getString returns the default both when the key is missing and when a null was
        // stored, so unset builder strings fall back to resources.
        title = savedInstanceState.getString("TITLE", getString(R.string.text_title_update_app));
        description = savedInstanceState.getString("DESCRIPTION", getString(R.string.text_description_update_app));
        urlIcon = savedInstanceState.getString("URL_ICON", getString(R.string.text_url_icon_update_app));
        textPositive = savedInstanceState.getString("TEXT_POSITIVE", getString(R.string.text_positive_update_app));
        textNegative = savedInstanceState.getString("TEXT_NEGATIVE", getString(R.string.text_negative_update_app));
        // No default is given, so a missing version reads as 0.
        versionNormal = savedInstanceState.getInt("VERSION_NORMAL");
        flag = savedInstanceState.getBoolean("FLAG", true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * In landscape the dialog takes 70% of the display width, so 1920 px gives 1344 px; in
     * portrait it wraps its content. The isAdded check avoids touching resources and the activity
     * when detached.
     */
    private void setWidthLandScape() {
        if (!isAdded()) return;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = (int) (width * 0.70);
            getDialog().getWindow().setAttributes(params);
        } else {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    private void openGooglePlayStore() {
        try {
            // If no app handles the market scheme, ActivityNotFoundException sends the same
            // listing to a web URL instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.ixvotix.apps")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.ixvotix.apps")));
        }
    }


    /**
     * Every field is optional: null strings fall back to string resources, a null flag to true,
     * and an unset version to 0.
     */
    public static class Builder {
        private String title;
        private String description;
        private String urlIcon;
        private String textPositive;
        private String textNegative;
        private Boolean flag;
        private int versionNormal;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setUrlIcon(String urlIcon) {
            this.urlIcon = urlIcon;
            return this;
        }

        public Builder setPositiveButton(String textPositive) {
            this.textPositive = textPositive;
            return this;
        }

        public Builder setNegativeButton(String textNegative) {
            this.textNegative = textNegative;
            return this;
        }

        /**
         * The value feeds setCancelable and the negative button's visibility, not only touches
         * outside the dialog.
         */
        public Builder setCanceledOnTouchOutside(Boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setVersionNormal(int versionNormal) {
            this.versionNormal = versionNormal;
            return this;
        }

        public AppUpdateDialogFragment build() {
            return AppUpdateDialogFragment.newInstance(this);
        }
    }
}
