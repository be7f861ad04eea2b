/*
 * Lazily creates a single shared instance that keeps the most recently parsed reason collection.
 * The instance captures the application context from AppContextHolder when it is first created.
 */
package report.block;

import android.content.Context;

import app.util.AppContextHolder;
import com.ixvotix.apps.dao.ReasonReportCollectionDao;

public class ReportReasonHolder {
    private static ReportReasonHolder instance;
    private final Context context;
    private ReasonReportCollectionDao dao;

    private ReportReasonHolder() {
        context = AppContextHolder.getInstance().getContext();
    }

    public static ReportReasonHolder getInstance() {
        if (instance == null) {
            instance = new ReportReasonHolder();
        }
        return instance;
    }

    public void setDao(ReasonReportCollectionDao dao) {
        this.dao = dao;
    }
}
