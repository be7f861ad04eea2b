/*
 * Passes the launching screen's class name on to the next screen, restarts the activity when the
 * reader's night mode has changed while it was away, and stops background work in onStop.
 * startActivity stamps a "refer" extra with the caller's simple class name. The started activity's
 * onCreate copies that extra into referrer on a fresh launch. Subclasses assign taskManager and
 * stoppable, and onStop cancels or stops whichever is non-null.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.api3.ApiProvider;
import app.reader.ReaderSettings;
import app.ui.DebugLog;
import com.ixvotix.DDAL.libraries.MyAjax;
import timber.log.Timber;

public class BaseActivity extends AppCompatActivity {

    protected ApiProvider stoppable;
    protected String referrer = "";
    protected MyAjax taskManager;
    private Boolean nightModeOnCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only on a fresh launch, since referrer is not saved in the bundle and keeps its
        // empty default after a recreate. If the extras exist but hold no "refer" key, getString
        // yields null.
        if (savedInstanceState == null && this.getIntent() != null && this.getIntent().getExtras() != null) {
            DebugLog.log("track extract refer bundle", this.getClass().getSimpleName(), "::", this.getIntent().getExtras().getString("refer"));
            this.referrer = this.getIntent().getExtras().getString("refer");
        }
        // Captured so onResume can tell whether night mode was toggled while this activity was in
        // the background.
        this.nightModeOnCreate = ReaderSettings.getInstance().getNightMode();
    }

    public String getRefer() {
        return referrer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // recreate runs onCreate again, which captures the new mode, so one change causes one
        // restart.
        if (Boolean.valueOf(ReaderSettings.getInstance().getNightMode()) != this.nightModeOnCreate) {
            this.recreate();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.tag("APP_ACTIVITY").d(this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (taskManager != null) {
            taskManager.cancelAllTasks();
        }

        if (stoppable != null) {
            stoppable.onStop();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Replaces any "refer" value the caller had already put on the intent.
        intent.putExtra("refer", this.getClass().getSimpleName());
        DebugLog.log("track " + "implicitly insert refer" + " " + this.getClass().getSimpleName() + " " + "to bundle");
        super.startActivity(intent);
    }
}
