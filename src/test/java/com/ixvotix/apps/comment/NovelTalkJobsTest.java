package com.ixvotix.apps.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import android.widget.EditText;
import analytics3.RemoteConfigManager;
import app.api2.ApiClient;
import app.comment2.CommentSort;
import app.commentprompt.CommentPromptRepository;
import app.di.dao.DaoProvider;
import app.result.Resource;
import app.session.UserManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvotix.apps.R;
import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.model.comment.Comment;
import com.ixvotix.apps.data.api.AppApiClient;
import com.ixvotix.apps.data.api.CommentService;
import com.ixvotix.apps.data.model.AppScreen;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import com.ixvotix.apps.ui.comment.CommentActivity;
import com.ixvotix.apps.ui.comment.CommentRepository;
import com.ixvotix.apps.ui.comment.CommentViewModel;
import com.ixvotix.apps.ui.commentprompt.CommentPromptViewModel;
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity;
import commentprompt.CheckConditionShowCommentPromptUseCase;
import commentprompt.GetIsShowCommentPromptUseCase;
import commentprompt.GetTotalChapterReadUseCase;
import commentprompt.ResetTotalChapterReadUseCase;
import commentprompt.UpdateShowCommentPromptUseCase;
import commentprompt.UpsertCommentPromptUseCase;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import review.ReviewViewModel;

/** Jobs 26-28 (comment on a chapter, the "leave a comment" prompt, reviews) and the refusals they rest on. */
@RunWith(HostRunner.class)
public class NovelTalkJobsTest {

    /** Job 26: the chapter's comment button opens its comments, and a comment posted there shows first in their list. */
    @Test
    public void job26CommentPostedFromTheChapterShowsInItsList() {
        login("alice", "alice-pass");
        ProgramHost host = new ProgramHost();
        Activity reader = host.run(NovelReaderActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 101, 1002, 0), 15_000);
        AppSession.until("the chapter's page", () -> shadowOf((WebView) reader.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);

        reader.findViewById(R.id.btnComment).performClick();
        host.settle(5_000);
        Activity comments = host.top();
        assertEquals(CommentActivity.class, comments.getClass());
        Screen.waitFor(comments, "The bell detail is lovely.");
        ((EditText) comments.findViewById(R.id.editTextMessageCommentStickerBox)).setText("The bell rang twice.");
        comments.findViewById(R.id.imgBtnCommentStickerBox).performClick();

        Screen.waitFor(comments, "The bell rang twice.");
        List<String> shown = Screen.rows(comments.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.indexOf("The bell rang twice.") < shown.indexOf("The bell detail is lovely."));
    }

    /** A guest's comment on a members-only novel is refused, and the server's reason is shown. */
    @Test
    public void guestCommentOnMembersOnlyNovelIsRefused() throws Exception {
        UserManager.getInstance().logout();
        CommentViewModel comments = commentScreen();
        List<Pair<String, String>> errors = AppSession.record(comments.getErrorMessage());

        comments.sendComment(102, 1101, "Hello from a guest.", null, null, null, null, null);
        AppSession.until("the refusal", () -> !errors.isEmpty());

        assertEquals("Please log in to comment.", errors.get(0).getSecond());
        for (Comment c : latestComments(102, 1101)) assertTrue(!"Hello from a guest.".equals(c.getCommentMessage()));
    }

    /** Job 27: with the prompt set to every third chapter, it shows on the third chapter read, not before. */
    @Test
    public void job27PromptShowsAfterTheConfiguredChapterCount() throws Exception {
        remoteValue("comment_prompt_config", "{\"chapterCount\":3,\"enable\":true,\"enableRepeat\":false,\"percent\":80}");
        CommentPromptRepository store = promptStore();
        CommentPromptViewModel prompt = new CommentPromptViewModel(
                new CheckConditionShowCommentPromptUseCase(new GetTotalChapterReadUseCase(store), new GetIsShowCommentPromptUseCase(store),
                        new ResetTotalChapterReadUseCase(store), new UpdateShowCommentPromptUseCase(store), new UpsertCommentPromptUseCase(store)),
                new UpdateShowCommentPromptUseCase(store));
        prompt.setNovelId(102);
        List<Boolean> shown = AppSession.record(prompt.getEventShowCommentPrompt());

        for (int chapter = 1101; chapter <= 1103; chapter++) {
            int before = shown.size();
            prompt.checkConditionShowCommentPrompt(chapter, 100f, false, true);
            AppSession.until("the prompt decision", () -> shown.size() > before);
        }
        prompt.checkConditionShowCommentPrompt(1103, 100f, false, true); // the same chapter is checked once

        assertEquals(java.util.Arrays.asList(false, false, true), shown);
    }

    /** Job 28: a review written as the review screen does is found again as the user's own, for editing. */
    @Test
    public void job28WrittenReviewIsLoadedBackForEditing() {
        login("carol", "carol-pass");
        ReviewViewModel review = new ReviewViewModel(RuntimeEnvironment.getApplication());
        List<Pair<Boolean, String>> saved = AppSession.record(review.getEventUpdateReviewByOwner());
        List<Pair<Boolean, String>> loaded = AppSession.record(review.getEventLoadReviewByOwner());

        review.updateReview(103, "A good lock", "Eight keys and a ninth.", 1, 4, api());
        AppSession.until("the review to be saved", () -> !saved.isEmpty());
        assertEquals(new Pair<>(true, ""), saved.get(0));
        review.getReviewByOwner(103, api());
        AppSession.until("the own review", () -> !loaded.isEmpty());

        assertTrue(loaded.get(0).getFirst());
        assertEquals("A good lock", review.getReviewItem().getReviewTitle());
        assertEquals(4, review.getReviewItem().getScore());
    }

    /** A review without a headline or score is refused with each of the server's reasons. */
    @Test
    public void incompleteReviewIsRefusedWithEachReason() {
        login("bob", "bob-pass");
        ReviewViewModel review = new ReviewViewModel(RuntimeEnvironment.getApplication());
        List<Pair<Boolean, String>> saved = AppSession.record(review.getEventUpdateReviewByOwner());

        review.updateReview(102, "", "Lovely letters.", 1, 0, api());
        AppSession.until("the refusal", () -> !saved.isEmpty());

        assertEquals(new Pair<>(false, "Please write a headline. [code : 1] \n\nThe score must be 1 to 5. [code : 3] \n\n"), saved.get(0));
    }

    private static CommentViewModel commentScreen() {
        return new CommentViewModel(RuntimeEnvironment.getApplication(),
                new CommentRepository(ApiClient.INSTANCE.defaultV20().create(CommentService.class)), new ResetTotalChapterReadUseCase(promptStore()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Comment> latestComments(int novelId, int chapterId) throws InterruptedException {
        CommentRepository repository = new CommentRepository(ApiClient.INSTANCE.defaultV20().create(CommentService.class));
        List<Resource> out = (List) AppSession.collect(repository.getCommentListByType(novelId, chapterId, CommentSort.LATEST, AppScreen.NOVEL_COMMENT));
        Pair<Boolean, com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao<Comment>> page =
                (Pair) out.get(out.size() - 1).getData();
        return page.getSecond().getList();
    }

    /** A value as the remote-config server would give it (the stand-in has no server, only its defaults). */
    @SuppressWarnings("unchecked")
    private static void remoteValue(String key, String value) throws Exception {
        RemoteConfigManager.Companion.getInstance(); // loads the defaults first, as the app's start does
        java.lang.reflect.Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
        values.setAccessible(true);
        ((java.util.Map<String, String>) values.get(FirebaseRemoteConfig.getInstance())).put(key, value);
    }

    private static AppApiClient api() {
        return new AppApiClient(ApiClient.INSTANCE.defaultV20());
    }

    private static void login(String user, String password) {
        UserManager.getInstance().logout();
        assertTrue(AppSession.login(user, password).ok);
    }

    /** The comment-prompt store as the app's DAO module gives it. */
    private static CommentPromptRepository promptStore() {
        Application app = RuntimeEnvironment.getApplication();
        return new CommentPromptRepository(DaoProvider.INSTANCE.provideCommentPromptDao(new DatabaseModule().provideCommentPromptDatabase(app)));
    }
}
