/*
 * Checks shared classes through the app code that uses them, each test building a real screen,
 * adapter, view or paging source under HostRunner and asserting what a user or caller would see.
 * Saved-state tests write a Bundle through parcelled, so a custom Parcelable is really written to
 * a Parcel and read back rather than kept as the same object. expiryText builds and binds the
 * first row of a download adapter on its own, without a RecyclerView. Tests that switch global
 * state, such as MyAjax's connection flag, switch it back in a finally block so later tests are
 * not affected.
 */
package com.ixvotix.apps.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.HistoryAdapter;
import app.api2.ApiClient;
import app.home.section.PromoteRepository;
import app.search2.SearchEbookPagingSource;
import app.session.UserManager;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.libraries.MyAjax;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.NovelCommentActivity;
import com.ixvotix.apps.adapter.recycled.NovelDownloadListAdapter;
import com.ixvotix.apps.bus.CommentBus;
import com.ixvotix.apps.converter.NovelDownloadListConverter;
import com.ixvotix.apps.core.model.category.NovelCategoryItemDao;
import com.ixvotix.apps.core.model.category.NovelGroupCategoryItemDao;
import com.ixvotix.apps.core.model.filter.FilterEbookChoiceItem;
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao;
import com.ixvotix.apps.dao.NovelDownloadItemDao;
import com.ixvotix.apps.data.api.PromoteService;
import com.ixvotix.apps.data.api.SearchService;
import com.ixvotix.apps.helper.myclass.SparseBooleanArrayParcelable;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.TextViewConcatComponent;
import com.ixvotix.apps.ui.category.epoxy.CategoryListEpoxyController;
import com.ixvotix.apps.view.CustomFavoriteButton;
import filteroption.OrderBy;
import filteroption.RatingType;
import filteroption.SaleType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.threeten.bp.OffsetDateTime;
import retrofit2.Retrofit;

/** Rules of the shared classes of issue 5, each reached through the first-commit code that uses it. */
@RunWith(HostRunner.class)
public class SharedRulesTest {

    /** EventParams' typed getter reads an Integer for int.class: the sub-comment event opens the replies screen. */
    @Test
    public void subCommentEventOpensRepliesWithTheIntIds() {
        // The screen is opened with story id 12, the same id the event carries below, so the
        // replies screen it starts can be checked against it.
        Intent show = new Intent(RuntimeEnvironment.getApplication(), NovelCommentActivity.class)
                .putExtra("com.ixvotix.apps.EXTRA_STORY_ID", 12);
        ActivityController<NovelCommentActivity> screen = Robolectric.buildActivity(NovelCommentActivity.class, show).setup();
        try {
            // EventParams receives boxed Integers here; the screen reads them as int, so the
            // extras 12 and 345 below only come out right if the typed getter accepts Integer for
            // int.class.
            CommentBus.getInstance().trigger(NovelCommentActivity.Companion.getEVENT_LOAD_SUBCOMMENT(), new EventParams(12, 345));
            // The event's handling may be posted to the main looper, so it is drained before
            // looking for the started activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent replies = shadowOf(screen.get()).getNextStartedActivity();
            assertEquals(NovelCommentActivity.class.getName(), replies.getComponent().getClassName());
            assertEquals(12, replies.getIntExtra("com.ixvotix.apps.EXTRA_STORY_ID", 0));
            assertEquals(345, replies.getIntExtra("com.ixvotix.apps.EXTRA_PRIMARY_ID_COMMENT", 0));
        } finally {
            // Runs even when an assertion fails, so the activity is always taken through its full
            // teardown.
            screen.pause().stop().destroy();
        }
    }

    /** The history list's ticked rows (SparseBooleanArrayParcelable) survive the parcel of its saved state. */
    @Test
    public void historySelectionSurvivesTheParcelledState() {
        HistoryAdapter before = new HistoryAdapter();
        before.selectView(2, true);
        before.selectView(7, true);
        before.selectView(4, true);
        // Unticking row 4 after ticking it leaves exactly rows 2 and 7 selected, which the count
        // of 2 below relies on.
        before.selectView(4, false);
        Bundle saved = new Bundle();
        saved.putParcelable("selected", before.getSelectedIds());

        HistoryAdapter after = new HistoryAdapter();
        // getParcelable returns a plain Parcelable, so the cast is needed to hand restoreSelection
        // its own type.
        after.restoreSelection((SparseBooleanArrayParcelable) parcelled(saved).getParcelable("selected"));
        assertEquals(2, after.getSelectedCount());
        assertTrue(after.getSelectedIds().get(2) && after.getSelectedIds().get(7));
        // get(4) must be false, so an unticked row does not come back as ticked.
        assertEquals(false, after.getSelectedIds().get(4));
    }

    /** BundleSavedState: the cover's favourite button still shows "favourited" after a parcelled saved state. */
    @Test
    public void favouriteButtonKeepsItsStateThroughTheParcel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomFavoriteButton before = new CustomFavoriteButton(activity);
        // Saved hierarchy state is keyed by view id, so both buttons need the same id (7) for the
        // second one to find the first one's state.
        before.setId(7);
        before.setStatusFavorite(true);
        SparseArray<Parcelable> views = new SparseArray<>();
        before.saveHierarchyState(views);
        Bundle saved = new Bundle();
        saved.putSparseParcelableArray("views", views);

        CustomFavoriteButton after = new CustomFavoriteButton(activity);
        after.setId(7);
        after.restoreHierarchyState(parcelled(saved).getSparseParcelableArray("views"));
        // The collected texts are the failure message, so a wrong label shows what was actually
        // drawn.
        assertTrue(ProgramHost.texts(after).toString(), ProgramHost.texts(after).contains("Favorite แล้ว"));
    }

    /** TextViewConcatComponent.SaveState: its texts come back from a parcelled saved state. */
    @Test
    public void concatTextKeepsItsTextsThroughTheParcel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextViewConcatComponent before = new TextViewConcatComponent(activity);
        before.setId(8);
        before.setTextPrimary("Part 1");
        SparseArray<Parcelable> views = new SparseArray<>();
        before.saveHierarchyState(views);
        Bundle saved = new Bundle();
        saved.putSparseParcelableArray("views", views);

        TextViewConcatComponent after = new TextViewConcatComponent(activity);
        // Same id as the saved view (8), for the same reason as the favourite button above.
        after.setId(8);
        after.restoreHierarchyState(parcelled(saved).getSparseParcelableArray("views"));
        assertEquals("Part 1", after.getTextPrimary());
    }

    /** NetworkUtils.hasNetworkConnection: an expired download says so only while the device is offline. */
    @Test
    public void expiredDownloadIsMarkedOnlyOffline() {
        Application app = RuntimeEnvironment.getApplication();
        List<NovelDownloadItemDao> stored = new ArrayList<>();
        // A download dated 30 days back, which the test treats as expired.
        stored.add(new NovelDownloadItemDao(7, new ArrayList<>(List.of(1)), "Title", "Writer", null,
                OffsetDateTime.now().minusDays(30)));
        NovelDownloadListAdapter adapter = new NovelDownloadListAdapter(app);
        adapter.setNovelDownloadList(NovelDownloadListConverter.Companion.createNovelDownloadList(stored));

        // The device starts with a connection, so the expiry text is empty while online.
        assertEquals("", expiryText(app, adapter));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow ConnectivityManager reports no connection; the
        // same row, rebound, now shows the expiry text.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("หมดอายุ", expiryText(app, adapter));
    }

    /** A wrapping CallbackerJSON hands on what it doesn't end itself: a login with no connection tells the caller so. */
    @Test
    public void loginWithoutConnectionReachesTheCallersNoConnection() {
        List<String> answers = new ArrayList<>();
        // Turns off every request through MyAjax for this process until it is turned back on in
        // the finally block.
        MyAjax.setEnableConnection(false);
        try {
            UserManager.getInstance().login("alice", "alice-pass", true, new CallbackerJSON() {
                @Override
                public void success(JsonWrapper data) {
                    answers.add("success");
                }

                @Override
                public void fail(JsonWrapper data) {
                    answers.add("fail");
                }

                @Override
                public void noConnection() {
                    answers.add("noConnection");
                }
            });
            // login answers asynchronously, so the test waits until any of the three callbacks has
            // added an answer.
            AppSession.until("the login answer", () -> !answers.isEmpty());
        } finally {
            MyAjax.setEnableConnection(true);
        }
        // Exactly one answer, and it is neither success nor fail: the wrapping callback passed
        // noConnection through to this caller.
        assertEquals(List.of("noConnection"), answers);
        // A login that never reached the server leaves the user offline.
        assertEquals(false, UserManager.getInstance().isOnline());
    }

    /** EpoxyViewBindingHolder binds each model's own view binding: the category sheet shows its group and categories. */
    @Test
    public void categorySheetBindsItsTitleAndCategoryRows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<NovelCategoryItemDao> categories = List.of(new NovelCategoryItemDao(3, 31, "Love", "Campus", "", ""),
                new NovelCategoryItemDao(3, 32, "Love", "Office", "", ""));
        CategoryListEpoxyController controller = new CategoryListEpoxyController(
                List.of(new NovelGroupCategoryItemDao(2, "Romance", "", "", categories)), new HashMap<>(), null, false);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(controller.getAdapter());
        activity.setContentView(list);
        // Model building and the adapter's diff are posted, so the looper is drained before
        // layout.
        controller.requestModelBuild();
        shadowOf(Looper.getMainLooper()).idle();
        // The RecyclerView only creates and binds rows during measure and layout; without a fixed
        // 800 by 2000 pass the text list would be empty.
        list.measure(800, 2000);
        list.layout(0, 0, 800, 2000);
        // The group title comes first, then one row per category in list order.
        assertEquals(List.of("Romance", "Campus", "Office"), ProgramHost.texts(list));
    }

    /** OrderBy and RatingType query values: the ebook search filtered "old to new" and PG lists the PG ebooks oldest first. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void ebookSearchSendsTheFiltersOrderAndRating() throws Exception {
        // Both services share this one Retrofit, so search and promote calls go to the same
        // server.
        Retrofit v20 = ApiClient.INSTANCE.defaultV20();
        PagingSource<Integer, ?> search = new SearchEbookPagingSource(v20.create(SearchService.class),
                new PromoteRepository(v20.create(PromoteService.class), Dispatchers.getIO()),
                new FilterEbookChoiceItem(null, OrderBy.ASCENDING, RatingType.PG, SaleType.ALL), Map.of(), null);
        // runBlocking calls the suspending load on this thread, passing its continuation as load's
        // second argument; Refresh with a null key asks for the first page of up to 20 items,
        // without placeholders.
        PagingSource.LoadResult result = (PagingSource.LoadResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> search.load(new PagingSource.LoadParams.Refresh<Integer>(null, 20, false), (kotlin.coroutines.Continuation) done));
        List<Integer> ids = new ArrayList<>();
        for (Object row : ((PagingSource.LoadResult.Page) result).getData()) {
            // Each row is a Pair whose second element holds the ebook, and only its id is
            // compared.
            ids.add(((BaseNovelPromoteListItemDao) ((Pair<?, ?>) row).getSecond()).getEbook().getId());
        }
        // Ascending order puts ebook 202 before 201 in the server's answer.
        assertEquals(List.of(202, 201), ids);
    }

    private static String expiryText(Context context, NovelDownloadListAdapter adapter) {
        // A FrameLayout is enough of a parent to inflate the row; the view type is taken from
        // position 0 so the matching layout is used.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        return ((TextView) row.itemView.findViewById(R.id.tvExpireDateNovelDownload)).getText().toString();
    }

    /** The bundle as a process restart reads it back: written to a parcel and read again. */
    private static Bundle parcelled(Bundle saved) {
        Parcel parcel = Parcel.obtain();
        // Flags of 0 write the bundle for storage, as a saved state is written.
        saved.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0 or the read would find no
        // data.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // The restored bundle was already read out of the parcel, so the parcel can go back to its
        // pool.
        parcel.recycle();
        // Sets the test's class loader on the bundle so the app's own Parcelable classes can be
        // found when its values are unparcelled.
        restored.setClassLoader(SharedRulesTest.class.getClassLoader());
        return restored;
    }
}
