/*
 * Shows a title-less dialog with a title, message, optional remote icon and one dismiss button,
 * configured through the nested Builder. newInstance copies Builder values into the arguments
 * bundle. onCreate reads them back through restoreInstanceState, preferring saved state over
 * arguments, and onSaveInstanceState writes the same keys so the dialog survives recreation.
 * onCreateView binds the texts, starts a Glide load for the icon and applies the cancel flag.
 * onStart then sizes the window to 70% of the display width in landscape, or to its content
 * otherwise.
 */
package com.ixvotix.apps.fragment;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.util.AppContextHolder;
import com.ixvotix.apps.R;

public class AppMaintenanceDialogFragment extends DialogFragment {

    // Store instance variables
    private String title,urlIcon,description,textPositive;
    private Button btnPositive;
    private ImageView imgIcon;
    private TextView tvTitle,tvMsg;
    /**
     * Boxed, but filled from getBoolean in restoreInstanceState before the view is built; false
     * hides the button and disables back and outside-touch dismissal.
     */
    private Boolean cancelAble;

    // newInstance constructor for creating fragment with arguments
    public static AppMaintenanceDialogFragment newInstance(Builder builder) {
        AppMaintenanceDialogFragment fragment = new AppMaintenanceDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE",builder.title);
        args.putString("DESCRIPTION",builder.description);
        args.putString("URL_ICON",builder.urlIcon);
        args.putString("TEXT_POSITIVE",builder.textPositive);
        // FLAG comes from setCanceledOnTouchOutside but controls setCancelable and whether the
        // button shows. When that setter is not called, FLAG is left out and the false default
        // in restoreInstanceState applies.
        if (builder.flag != null) {
            args.putBoolean("FLAG",builder.flag);
        }
        fragment.setArguments(args);
        // STYLE_NO_TITLE drops the dialog title bar, and theme 0 keeps the default dialog theme.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins, so values survive recreation; the arguments are used only on first
        // creation.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            restoreInstanceState(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_maintenance_dialog, container, false);
        initInstances(view);
        // A non-cancellable dialog also hides its only button, so the user cannot close it at all
        // and only code can dismiss it.
        setCancelable(cancelAble);
        if(!cancelAble){
            btnPositive.setVisibility(View.GONE);
        }
        return view;
    }

    private void initInstances(View rootView) {
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        tvMsg = (TextView) rootView.findViewById(R.id.tvMsg);
        btnPositive = (Button) rootView.findViewById(R.id.btnPositive);
        imgIcon = (ImageView) rootView.findViewById(R.id.imgIcon);
        setUpView();
    }

    private void setUpView(){
        tvTitle.setText(title);
        tvMsg.setText(description);
        btnPositive.setText(textPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss closes the dialog whatever the cancelable setting is.
                dismiss();
            }
        });

        // An empty URL skips the load and keeps the layout's image; urlIcon is not null here
        // because getString with a default also replaces a stored null.
        if(!urlIcon.equals("")){
            // Loads through the context from AppContextHolder, caches every version on disk and
            // shows ic_launcher_novel if the load fails.
            Glide.with(AppContextHolder.getInstance().getContext())
                    .load(urlIcon)
                    .apply(new RequestOptions()
                            .error(R.drawable.ic_launcher_novel)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imgIcon);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart, when the dialog's window exists.
        setWidthLandScape();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TITLE",title);
        outState.putString("DESCRIPTION",description);
        outState.putString("URL_ICON",urlIcon);
        outState.putString("TEXT_POSITIVE",textPositive);
        // Stores the already resolved values, so a restore reproduces any defaults applied
        // earlier.
        outState.putBoolean("FLAG",cancelAble);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // Each missing or null key falls back to its string resource, e.g. a Builder without
        // setTitle puts a null TITLE, so text_title_update_app is used.
        title = savedInstanceState.getString("TITLE", getString(R.string.text_title_update_app));
        description = savedInstanceState.getString("DESCRIPTION", getString(R.string.text_description_update_app));
        urlIcon = savedInstanceState.getString("URL_ICON", getString(R.string.text_url_icon_update_app));
        textPositive = savedInstanceState.getString("TEXT_POSITIVE", getString(R.string.text_positive_update_app));
        cancelAble = savedInstanceState.getBoolean("FLAG",false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    private void setWidthLandScape(){
        // Returns early once the fragment is detached, since the activity and resources are then
        // unavailable.
        if(!isAdded()){
            return;
        }
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            // The window takes 70% of the display width, e.g. a 1920 px wide display gives 1344
            // px; the cast truncates.
            params.width = (int) (width * 0.7);
            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        } else {
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            // Any other orientation sizes the window to its content.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        }
    }


    /**
     * Collects dialog settings; strings left unset stay null and become resource defaults when the
     * fragment reads its arguments.
     */
    public static class Builder{
        private String title,urlIcon,description,textPositive;
        private Boolean flag;

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setDescription(String description){
            this.description = description;
            return this;
        }

        public Builder setUrlIcon(String urlIcon){
            this.urlIcon = urlIcon;
            return this;
        }

        public Builder setPositiveButton(String textPositive){
            // Null or empty text becomes a fixed label; never calling this leaves the field null,
            // so the text_positive_update_app resource is used instead.
            if(textPositive == null || textPositive.equals("")){
                this.textPositive = "ตกลง";
            }else{
                this.textPositive = textPositive;
            }
            return this;
        }


        public Builder setCanceledOnTouchOutside(Boolean flag){
            this.flag = flag;
            return this;
        }


        public AppMaintenanceDialogFragment build(){
            // Each call creates a new fragment from the Builder's current values, so one Builder
            // can build several dialogs.
            return AppMaintenanceDialogFragment.newInstance(this);
        }


    }

}
