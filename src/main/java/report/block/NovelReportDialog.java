/*
 * Shows a dialog that lists report reasons as radio buttons and hands the title of the chosen
 * reason to its host. The reason list comes from a remote config JSON string parsed with Gson,
 * which is also passed to ReportReasonHolder. When the dialog is recreated, the list and the
 * selected index come back from the saved Bundle instead. A radio click goes from
 * ReasonListAdapter, through the listener set in initViews, to enableButtonPositive, which records
 * the title and enables the positive button. Pressing positive delivers that title to the parent
 * fragment, or to the activity when there is no parent, if it implements ReportDialogListener, and
 * then dismisses.
 */
package report.block;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import analytics3.RemoteConfigManager;
import timber.log.Timber;
import app.ui.fragment.AppDefaultFragment;
import app.ui.listener.OnRadioButtonCheckedListener;
import com.ixvotix.apps.R;
import com.ixvotix.apps.dao.ReasonReportCollectionDao;
import com.ixvotix.apps.data.model.report.ReportReasonItemDao;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class NovelReportDialog extends AppDefaultFragment implements View.OnClickListener {

    private ReasonListAdapter reasonAdapter;
    private TextView negativeButton;
    private TextView positiveButton;
    /**
     * Title of the chosen reason. It stays null until a radio is clicked, and until then the
     * positive button only dismisses.
     */
    private String selectedReason;
    private ListView reasonListView;
    /**
     * -1 means no selection. Otherwise it is a position in reasons, restored from saved state and
     * reapplied in initViews.
     */
    private int selectedIndex = -1;
    private List<ReportReasonItemDao> reasons;
    private Gson gson;

    /**
     * The arguments are empty. The instance is retained across configuration changes and drawn
     * without a title bar.
     */
    public static NovelReportDialog newInstance() {
        NovelReportDialog fragment = new NovelReportDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE,0);
        return fragment;
    }

    /**
     * Prefers the parent fragment over the activity. A host that does not implement
     * ReportDialogListener yields null rather than an exception, so onClick then just dismisses.
     */
    private ReportDialogListener getReportListener() {
        ReportDialogListener result = null;
        Fragment parent = getParentFragment();
        try {
            if (parent != null) {
                result = (ReportDialogListener) parent;
            } else {
                result = (ReportDialogListener) getActivity();
            }
        } catch (ClassCastException e) {
            // Host does not implement the listener.
        }
        return result;
    }

    private void initViews(View rootView) {
        reasonListView = (ListView) rootView.findViewById(R.id.listViewRadioBtnReport);
        reasonAdapter = new ReasonListAdapter();
        reasonAdapter.setOnRadioButtonClickedRunnable(new OnRadioButtonCheckedListener() {
            @Override
            public int onCheckRadioButton(int radioButtonId, View v) {
                enableButtonPositive(radioButtonId);
                // The adapter discards this return value.
                return 1;
            }
        });
        reasonListView.setAdapter(reasonAdapter);

        negativeButton = (TextView) rootView.findViewById(R.id.btnNegative);
        positiveButton = (TextView) rootView.findViewById(R.id.btnPositive);
        // Positive stays disabled until a reason is picked, so it cannot fire with no selection.
        positiveButton.setEnabled(false);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);

        // After recreation, this re-checks the restored row and re-enables positive. It reads
        // reasons, which onCreateView has already restored from the same Bundle.
        if (selectedIndex != -1) {
            reasonAdapter.setSelectedIndex(selectedIndex);
            enableButtonPositive(selectedIndex);
        }
        setRetainInstance(true);
    }

    /**
     * Reuses a retained or restored list without parsing again. Otherwise it parses the remote
     * config JSON, and malformed JSON is only logged, which leaves the list empty.
     */
    private void loadReasons() {
        if (reasons != null) {
            reasonAdapter.setReason(reasons);
        } else {
            try {
                gson = new Gson();
                String packageString = RemoteConfigManager.getInstance().getReportReason();
                ReasonReportCollectionDao reasonReportDao = gson.fromJson(packageString,ReasonReportCollectionDao.class);
                ReportReasonHolder.getInstance().setDao(reasonReportDao);
                if(reasonReportDao.getItemList() != null ){
                    reasons = reasonReportDao.getItemList();
                    reasonAdapter.setReason(reasons);
                }
            } catch (JsonSyntaxException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * In landscape the window gets 70% of the display width, e.g. a 1920 px wide display gives
     * (int)(1920 * 0.7) = 1344 px. In portrait it fills the width. Nothing is done while the
     * fragment is not added.
     */
    private void updateDialogWidth() {
        if (!isAdded()) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = (int) (width * 0.7);
            getDialog().getWindow().setAttributes(params);
        } else {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

	/**
	 * position indexes reasons, so the list must be loaded before this runs.
	 */
	public void enableButtonPositive(int position) {
        selectedReason = reasons.get(position).getTitle();
        positiveButton.setEnabled(true);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        ReportDialogListener listener = getReportListener();
        switch (v.getId()) {
            case R.id.btnNegative:
                dismiss();
                break;
            case R.id.btnPositive:
                if (listener != null && selectedReason != null) {
                    listener.onPositiveButtonClickReportDialog(selectedReason);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration new_config) {
        updateDialogWidth();
        super.onConfigurationChanged(new_config);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_novel_report_dialog, container, false);
        // Restoring happens before initViews and loadReasons, which both read these fields.
        if (savedInstanceState != null) {
            this.selectedIndex = savedInstanceState.getInt("selected");
            this.reasons = savedInstanceState.getParcelableArrayList("reason");
        }
        initViews(rootView);
        loadReasons();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clearing a retained dialog's dismiss message keeps the dialog from being dismissed when
        // its view is destroyed on a configuration change.
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The adapter holds the live selection as a nullable Integer. Null is saved as -1, the
        // same sentinel selectedIndex uses.
        Integer i = reasonAdapter.getSelectedIndex();
        outState.putInt("selected", i != null ? i.intValue() : -1);
        if (reasons != null) {
            // Copied into an ArrayList because the Bundle needs that type, which requires the
            // items to be Parcelable.
            outState.putParcelableArrayList("reason",new ArrayList<>(reasons));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        updateDialogWidth();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Implemented by the host to receive the title of the chosen reason.
     */
    public interface ReportDialogListener {
        void onPositiveButtonClickReportDialog(String reason);
    }
}
