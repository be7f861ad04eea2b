/*
 * Shows a permission-request dialog whose title, message and button labels are string resource
 * ids. The ids travel in the arguments bundle from newInstance or Builder. onCreate copies them
 * into fields, reading from the saved state on recreation, and onSaveInstanceState writes them
 * back. onCreateView inflates the layout and binds the views, then setUpView fills the texts and
 * wires both buttons. Each button notifies the listener found by getListener, if any, and then
 * dismisses the dialog.
 */
package app.announcement;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.ixvotix.apps.R;

import app.ui.fragment.AppDefaultFragment;

public class RequestPermissionDialogFragment extends AppDefaultFragment {

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MESSAGE = "KEY_MESSAGE";
    private static final String KEY_POSITIVE = "KEY_POSITIVE";
    private static final String KEY_NEGATIVE = "KEY_NEGATIVE";

    /**
     * Retains the instance across configuration changes and uses a dialog style without a title.
     */
    public static RequestPermissionDialogFragment newInstance(
            @StringRes final int titleRes,
            @StringRes final int messageRes,
            @StringRes final int positiveResId,
            @StringRes final int negativeResId) {

        final RequestPermissionDialogFragment f = new RequestPermissionDialogFragment();

        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_TITLE, titleRes);
        bundle.putInt(KEY_MESSAGE, messageRes);
        bundle.putInt(KEY_POSITIVE, positiveResId);
        bundle.putInt(KEY_NEGATIVE, negativeResId);

        f.setArguments(bundle);
        f.setRetainInstance(true);
        f.setStyle(STYLE_NO_TITLE, 0);

        return f;
    }

    // Listener
    public interface RequestPermissionListener {
        void OnRequestPermissionPositiveButtonClick();
        void OnRequestPermissionNegativeButtonClick();
    }

    /**
     * The parent fragment is preferred over the activity. If the chosen host does not implement
     * RequestPermissionListener, the cast fails and null is returned, so a click only dismisses.
     */
    private RequestPermissionListener getListener() {
        Fragment f = this.getParentFragment();
        try {
            if (f != null) {
                return (RequestPermissionListener) f;
            } else {
                return (RequestPermissionListener) getActivity();
            }
        } catch (ClassCastException e) {
            return null;
        }
    }

    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;

    private void bindViews(@NonNull final View v) {
        titleView = v.findViewById(R.id.tvTitle);
        messageView = v.findViewById(R.id.tvMessage);
        positiveButton = v.findViewById(R.id.btnPositive);
        negativeButton = v.findViewById(R.id.btnNegative);

        // Being non-cancelable, the dialog ignores back presses and outside taps, so only the two
        // buttons close it.
        setRetainInstance(true);
        setCancelable(false);

        setUpView();
    }

    /**
     * Default button labels apply when a key is absent or holds 0, as an unset Builder field
     * arrives as 0. A title of 0 leaves the title view unset.
     */
    private void readArguments(@NonNull final Bundle arguments) {
        titleRes = arguments.getInt(KEY_TITLE);
        messageRes = arguments.getInt(KEY_MESSAGE);
        positiveRes = arguments.getInt(KEY_POSITIVE, 0) != 0 ? arguments.getInt(KEY_POSITIVE) : R.string.request_permission_btn_positive_default;
        negativeRes = arguments.getInt(KEY_NEGATIVE, 0) != 0 ? arguments.getInt(KEY_NEGATIVE) : R.string.request_permission_btn_negative_default;
    }

    private int titleRes;
    private int messageRes;
    private int positiveRes;
    private int negativeRes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state holds ids that are already resolved; reading them again keeps the defaults,
        // because a default id is non-zero.
        if (savedInstanceState == null) {
            readArguments(getArguments());
        } else {
            readArguments(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_request_permission, container, false);
        bindViews(v);
        return v;
    }

    /**
     * Workaround to make DialogFragment retained.
     */
    @Override
    public void onDestroyView() {
        final Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TITLE, titleRes);
        outState.putInt(KEY_MESSAGE, messageRes);
        outState.putInt(KEY_POSITIVE, positiveRes);
        outState.putInt(KEY_NEGATIVE, negativeRes);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setUpView() {
        if (titleRes != 0) {
            titleView.setText(titleRes);
        }
        messageView.setText(messageRes);
        positiveButton.setText(positiveRes);
        negativeButton.setText(negativeRes);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestPermissionListener l = getListener();
                if (l != null) {
                    l.OnRequestPermissionPositiveButtonClick();
                }
                // Dismisses after notifying, whether or not a listener was found.
                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestPermissionListener l = getListener();
                if (l != null) {
                   l.OnRequestPermissionNegativeButtonClick();
                }
                dismiss();
            }
        });
    }

    /**
     * Fields left unset stay 0 and go to newInstance unchanged. For example, new
     * Builder().setMessage(m).build() gets both default button labels and leaves the title view
     * untouched.
     */
    public static class Builder {
        private int titleRes;
        private int messageRes;
        private int positiveRes;
        private int negativeRes;

        public RequestPermissionDialogFragment build() {
            return RequestPermissionDialogFragment.newInstance(titleRes, messageRes, positiveRes, negativeRes);
        }

        public Builder setMessage(int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder setTextNegative(int negativeRes) {
            this.negativeRes = negativeRes;
            return this;
        }

        public Builder setTextPositive(int positiveRes) {
            this.positiveRes = positiveRes;
            return this;
        }

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }
    }
}
