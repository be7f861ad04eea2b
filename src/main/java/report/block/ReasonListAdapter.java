/*
 * Binds each report reason to a radio-button row and keeps a single selection as an index. A radio
 * click reads the row position from the button's tag and stores it. It then redraws the list so
 * only that row stays checked, and tells the listener set by setOnRadioButtonClickedRunnable.
 */
package report.block;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.ui.listener.OnRadioButtonCheckedListener;
import com.ixvotix.apps.data.model.report.ReportReasonItemDao;
import com.ixvotix.apps.view.ListItemReasonReport;

import java.util.List;

public class ReasonListAdapter extends BaseAdapter implements  View.OnClickListener {


    private OnRadioButtonCheckedListener onRadioCheckedListener;
    private List<ReportReasonItemDao> reasons;
    /**
     * Null means nothing is selected.
     */
    protected Integer selectedIndex;

    public ReasonListAdapter() {
        super();
    }

    public int getCount() {
        // Returns 0 before setReason is called, so the list shows no rows.
        return reasons == null ? 0 : reasons.size();
    }

    public Object getItem(int i) {
        return reasons.get(i);
    }

    public long getItemId(int position) {
        return 0;
    }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Rows may be recycled, so the tag, text, click listener and checked state are all set on
     * every call. For example, after a click on position 2, only the row bound to position 2 is
     * checked.
     */
    public View getView(int position, View row, ViewGroup parent) {
        ReportReasonItemDao item;
        ListItemReasonReport menu = null;
        if (row != null) {
            menu = (ListItemReasonReport) row;
        } else {
            menu = new ListItemReasonReport(parent.getContext());
        }
        item = (ReportReasonItemDao) getItem(position);
        menu.getRadioButtonReport().setTag(Integer.valueOf(position));
        menu.setMsgRadioButton(item.getTitle());
        menu.getRadioButtonReport().setOnClickListener(this);
        CompoundButton radioButtonReport = menu.getRadioButtonReport();
        radioButtonReport.setChecked(selectedIndex != null && position == selectedIndex.intValue());
        return menu;
    }

    public void onClick(View v) {
        RadioButton rb = (RadioButton) v;
        selectedIndex =  (Integer) rb.getTag();
        notifyDataSetChanged();
        onRadioCheckedListener.onCheckRadioButton(selectedIndex,v);
    }

    public void setOnRadioButtonClickedRunnable(OnRadioButtonCheckedListener onRadioCheckedListener) {
        this.onRadioCheckedListener = onRadioCheckedListener;

    }

    public void setReason(List<ReportReasonItemDao> reasons) {
        this.reasons = reasons;
        notifyDataSetChanged();
    }
    /**
     * Does not redraw. Rows already shown pick up the new index on their next getView.
     */
    public void setSelectedIndex(Integer index) {
        selectedIndex = index;
    }
}
