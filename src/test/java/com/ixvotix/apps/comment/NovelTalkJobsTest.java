/*
 * Drives the comment, comment-prompt and review screens end to end under HostRunner, the way a
 * reader would, and checks both what the screens show and what the server then returns. Each test
 * first sets who is signed in through the UserManager singleton via login(), then opens a screen
 * through ProgramHost, types into and taps its views, and polls with AppSession.until while
 * advancing the main looper until the expected rows or dialogs appear. CommentRepository calls
 * made straight on CommentService seed comments, replies and hidden flags beforehand, and read the
 * server's latest list back afterwards through latestComments(). Server state persists across the
 * logins within a test, so the order of login, seeding and opening matters.
 */
package com.ixvotix.apps.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import android.webkit.WebView;
import analytics3.RemoteConfigManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.ApiClient;
import app.comment2.CommentSort;
import app.commentprompt.CommentPromptRepository;
import app.di.dao.DaoProvider;
import app.result.Resource;
import app.session.UserManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.NovelCommentActivity;
import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.model.comment.Comment;
import com.ixvotix.apps.core.model.comment.StickerItemDao;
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
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity;
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity;
import com.ixvotix.apps.ui.novelreader.NovelReaderFragment;
import com.ixvotix.apps.ui.novelreader.NovelReaderViewModel;
import commentprompt.ResetTotalChapterReadUseCase;
import java.util.ArrayList;
import commentprompt.CheckConditionShowCommentPromptUseCase;
import commentprompt.GetIsShowCommentPromptUseCase;
import commentprompt.GetTotalChapterReadUseCase;
import commentprompt.UpdateShowCommentPromptUseCase;
import commentprompt.UpsertCommentPromptUseCase;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;
import review.ReviewViewModel;

/** Jobs 26-28 (comment on a chapter, the "leave a comment" prompt, reviews) and the refusals they rest on. */
@RunWith(HostRunner.class)
public class NovelTalkJobsTest {

    /** Job 26: the chapter's comment button opens its comments, and a comment posted there shows first in their list. */
    @Test
    public void job26CommentPostedFromTheChapterShowsInItsList() {
        // Signs in before opening the chapter, because posting needs a logged-in user; the chapter
        // opened is one whose existing comment is known.
        login("alice", "alice-pass");
        Activity comments = chapterComments(101, 1002);
        // Waiting for the existing comment first ensures the list has loaded, so both indexOf
        // calls later find a row and never return -1.
        Screen.waitFor(comments, "The bell detail is lovely.");
        ((EditText) comments.findViewById(R.id.editTextMessageCommentStickerBox)).setText("The bell rang twice.");
        // The send button is tapped through the window's decor view, so the touch reaches it as it
        // would from a finger.
        ProgramHost.tap(comments.getWindow().getDecorView(), comments.findViewById(R.id.imgBtnCommentStickerBox));

        // Polls until the posted text appears as a row, proving the server accepted it and the
        // list reloaded.
        Screen.waitFor(comments, "The bell rang twice.");
        List<String> shown = Screen.rows(comments.getWindow().getDecorView());
        // The list is newest first, so the new comment's index must be smaller; the list's text is
        // the failure message, to show the actual order.
        assertTrue(shown.toString(), shown.indexOf("The bell rang twice.") < shown.indexOf("The bell detail is lovely."));
        // Starts at the message's TextView and climbs parents until one contains the alias-name
        // view; that ancestor is the comment's row.
        View message = ProgramHost.textView(comments.getWindow().getDecorView(), "The bell rang twice."), name = message;
        while (name.findViewById(R.id.tvTitleAlliasname) == null) name = (View) name.getParent();
        // Swaps the row for its own name view so the two positions below compare name and message
        // of the same comment.
        name = name.findViewById(R.id.tvTitleAlliasname);
        int[] at = new int[2], below = new int[2]; // the row's name above its message
        // getLocationInWindow fills [x, y]; only y is compared.
        name.getLocationInWindow(at);
        message.getLocationInWindow(below);
        // The name's bottom edge must not pass the message's top: a name at y 40 and 20 tall ends
        // at 60, so a message at y 64 passes and one at 50 fails.
        assertTrue(at[1] + name.getHeight() <= below[1]);
    }

    /** Job 26 with a sticker: a finger opens the sticker panel, picks a sticker from its grid and posts it; it shows with the comment. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void job26StickerPickedAndPostedShowsInTheComments() {
        login("alice", "alice-pass");
        Activity comments = chapterComments(102, 1101); // not a chapter whose comments other tests look for on screen
        View window = comments.getWindow().getDecorView();
        // Before the panel opens, the toggle's label reads the sticker string.
        assertEquals(comments.getString(R.string.sticker), ((TextView) comments.findViewById(R.id.toggleStickerCommentStickerBox)).getText().toString());
        ProgramHost.tap(window, comments.findViewById(R.id.toggleStickerCommentStickerBox));
        // Polls, advancing the main looper 100 ms per round, until the first grid item is shown
        // and laid out with a nonzero height; a tap before layout would land on nothing.
        AppSession.until("a sticker in the panel", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View sticker = comments.findViewById(R.id.imgItemSticker);
            return sticker != null && sticker.isShown() && sticker.getHeight() > 0;
        });
        // The first pick places the sticker in the preview above the edit box.
        ProgramHost.tap(window, comments.findViewById(R.id.imgItemSticker));
        View remove = comments.findViewById(R.id.buttonCloseSticker); // the preview's remove control, drawn, drops the sticker
        assertNotNull(remove.getBackground());
        // Removing then picking again checks that the remove control hides the preview and that a
        // later pick brings it back.
        ProgramHost.tap(window, remove);
        assertFalse(comments.findViewById(R.id.componentPreViewSticker).isShown());
        ProgramHost.tap(window, comments.findViewById(R.id.imgItemSticker));
        assertTrue(comments.findViewById(R.id.componentPreViewSticker).isShown());
        ((EditText) comments.findViewById(R.id.editTextMessageCommentStickerBox)).setText("Apple for the bell.");
        ProgramHost.tap(window, comments.findViewById(R.id.imgBtnCommentStickerBox));

        // Requires both an emptied box and the text on screen, so the text found is the posted row
        // and not the words still sitting in the edit box.
        AppSession.until("the comment in the list", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ((EditText) comments.findViewById(R.id.editTextMessageCommentStickerBox)).length() == 0 // sent
                    && ProgramHost.textView(window, "Apple for the bell.") != null;
        });
        // Climbs from the posted text to the row that holds the sticker image, then checks that
        // image is visible.
        View row = ProgramHost.textView(window, "Apple for the bell.");
        while (row.findViewById(R.id.ivStickerComment) == null) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.ivStickerComment).isShown());
    }

    /** A comment's reply button counts its replies: with two, it reads "2 replies". */
    @Test
    public void commentWithTwoRepliesCountsThem() throws Exception {
        login("alice", "alice-pass");
        // A repository on the v20 client posts directly through the service, with no screen
        // involved, to seed the thread.
        CommentRepository talk = new CommentRepository(ApiClient.INSTANCE.defaultV20().create(CommentService.class));
        // collect runs the returned flow to its end, so the comment exists on the server before
        // the next call.
        AppSession.collect(talk.postComment(101, 1003, null, "Who is the buyer?", null));
        // The LATEST sort puts the just-posted comment at index 0; its id becomes the parent of
        // the two replies.
        int asked = latestComments(101, 1003).get(0).getCommentId();
        // A non-null parent id makes each post a reply rather than a new comment.
        for (String reply : List.of("A collector.", "Or a thief.")) AppSession.collect(talk.postComment(101, 1003, asked, reply, null));

        Activity comments = chapterComments(101, 1003);
        List<String> shown = Screen.waitFor(comments, "Who is the buyer?");
        // The reply button's label carries the count, so two replies read "2 replies".
        assertTrue(shown.toString(), shown.contains("2 replies"));
        View window = comments.getWindow().getDecorView();
        // Tapping the count opens the thread, where the parent and both replies must show in
        // posting order.
        ProgramHost.tap(window, ProgramHost.textView(window, "2 replies"));
        assertThread(comments, "Who is the buyer?", "A collector.", "Or a thief.");
    }

    /** The writer is offered Ban on a reader's comment, and the server bans that reader; bob, posting then, is told he can't comment. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void writerBansAReaderFromTheComments() {
        // Carol signs in as the novel's writer, the only role offered Ban in the comment's menu.
        login("carol", "carol-pass");
        Activity comments = chapterComments(101, 1002);
        Screen.waitFor(comments, "The bell detail is lovely.");
        View window = comments.getWindow().getDecorView();
        // Climbs from the comment's text to the row holding its more-options button.
        View row = ProgramHost.textView(window, "The bell detail is lovely.");
        while (row.findViewById(R.id.viewMoreOption) == null) row = (View) row.getParent();
        ProgramHost.tap(window, row.findViewById(R.id.viewMoreOption));
        // The sheet is found by waiting for a dialog that shows the ban label, and the tap goes to
        // that label inside the sheet.
        String ban = comments.getString(R.string.ban_this_user_for_seven_days);
        View sheet = Screen.waitForDialog(ban);
        ProgramHost.tap(sheet, ProgramHost.textView(sheet, ban));
        // Ban asks for confirmation in an AlertDialog; polling waits until that dialog is the
        // latest one and is showing.
        AppSession.until("the ban's question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ProgramHost.tap(ask.getWindow().getDecorView(), ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // The toast text comes from the server's reply, so seeing it proves the ban was sent and
        // accepted.
        AppSession.until("the server's answer", () -> "Bob Vance can no longer comment here.".equals(ShadowToast.getTextOfLatestToast()));

        // Bob signs in afresh; the ban lives on the server, so it still applies after the change
        // of user.
        login("bob", "bob-pass");
        Activity banned = chapterComments(101, 1002);
        Screen.waitFor(banned, "The bell detail is lovely.");
        ((EditText) banned.findViewById(R.id.editTextMessageCommentStickerBox)).setText("Me again.");
        ProgramHost.tap(banned.getWindow().getDecorView(), banned.findViewById(R.id.imgBtnCommentStickerBox));
        // His post is refused with a dialog carrying the server's reason, rather than appearing in
        // the list.
        Screen.waitForDialog("You can't comment on this novel");
    }

    /** A reply posted in a comment's thread, opened by a finger on the comment in the chapter's list, shows in that thread. */
    @Test
    public void replyPostedShowsInItsThread() {
        login("alice", "alice-pass");
        Activity comments = chapterComments(101, 1001);
        Screen.waitFor(comments, "I love the idea of memories in fruit.");
        View window = comments.getWindow().getDecorView();
        // A tap on the comment's text opens its thread; seeing the writer's reply proves the
        // thread loaded.
        ProgramHost.tap(window, ProgramHost.textView(window, "I love the idea of memories in fruit."));
        Screen.waitFor(comments, "Thank you! More in the next chapter.");

        ((EditText) comments.findViewById(R.id.editTextMessageCommentStickerBox)).setText("Which fruit holds the oldest one?");
        // The send button inside a thread posts a reply to that thread's comment.
        ProgramHost.tap(window, comments.findViewById(R.id.imgBtnCommentStickerBox));
        // Order checked is parent first, then the existing reply, then the new one.
        assertThread(comments, "I love the idea of memories in fruit.", "Thank you! More in the next chapter.", "Which fruit holds the oldest one?");
    }

    /** Edit on one's own comment in the cover's comments opens its thread with it in the edit box; saved, it stays at the head. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void editFromTheCoverIsSavedAtTheThreadsHead() throws Exception {
        login("alice", "alice-pass");
        CommentRepository talk = new CommentRepository(ApiClient.INSTANCE.defaultV20().create(CommentService.class));
        // Seeds a comment and a reply, so the thread opened by Edit has a row below the edited
        // comment.
        AppSession.collect(talk.postComment(101, 1003, null, "Pears or plums?", null));
        AppSession.collect(talk.postComment(101, 1003, latestComments(101, 1003).get(0).getCommentId(), "Plums.", null));
        ProgramHost host = new ProgramHost();
        Activity cover = host.run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 101), 15_000);
        RecyclerView list = cover.findViewById(R.id.recyclerViewNovelCoverContent);
        // The cover's first reachable more-options button belongs to the newest comment, which is
        // hers.
        View more = Screen.scrollTo(cover, R.id.viewMoreOption); // the menu button of the cover's latest comment, hers
        int[] at = new int[2];
        more.getLocationInWindow(at);
        // Scrolls by the button's y minus half the list's height: a button at y 900 in a 640-tall
        // list starting at the window's top scrolls 580, leaving it near y 320, in view for the
        // tap.
        list.scrollBy(0, at[1] - list.getHeight() / 2); // to the middle of the screen
        host.settle(3_000);
        ProgramHost.tap(cover.getWindow().getDecorView(), more);
        View sheet = Screen.waitForDialog(cover.getString(R.string.edit));
        ProgramHost.tap(sheet, ProgramHost.textView(sheet, cover.getString(R.string.edit)));
        host.settle(5_000);
        // Edit opens a new activity, so the thread is whatever ProgramHost now has on top.
        Activity thread = host.top();
        EditText box = thread.findViewById(R.id.editTextMessageCommentStickerBox);
        // The edit box is filled asynchronously, so the test polls until it holds the comment's
        // current text before changing it.
        AppSession.until("the comment in the edit box", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "Pears or plums?".equals(box.getText().toString());
        });
        box.setText("Pears, surely?");
        ProgramHost.tap(thread.getWindow().getDecorView(), thread.findViewById(R.id.imgBtnCommentStickerBox));
        // After saving, the edited text still heads the thread, with the reply below it.
        assertThread(thread, "Pears, surely?", "Plums.");
        // The server's copy is checked too, so the edit is known to be saved and not only redrawn.
        Comment saved = latestComments(101, 1003).get(0);
        assertEquals("Pears, surely?", saved.getCommentMessage());
        assertNull(saved.getSticker()); // the edit box sends no sticker as -1
    }

    /** Edit on one's own sticker comment from the cover: its sticker taken off with the preview's remove control and saved, it is gone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void stickerRemovedInAnEditIsGoneOnceSaved() throws Exception {
        login("alice", "alice-pass");
        CommentRepository talk = new CommentRepository(ApiClient.INSTANCE.defaultV20().create(CommentService.class));
        // Seeds the comment with a sticker, which the next line confirms the server kept, so a
        // null sticker later can only come from the edit.
        AppSession.collect(talk.postComment(101, 1003, null, "Apples or bells?", new StickerItemDao(1, 2, "")));
        assertNotNull(latestComments(101, 1003).get(0).getSticker());
        ProgramHost host = new ProgramHost();
        Activity cover = host.run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 101), 15_000);
        RecyclerView list = cover.findViewById(R.id.recyclerViewNovelCoverContent);
        View more = Screen.scrollTo(cover, R.id.viewMoreOption); // the menu button of the cover's latest comment, hers
        int[] at = new int[2];
        more.getLocationInWindow(at);
        list.scrollBy(0, at[1] - list.getHeight() / 2);
        host.settle(3_000);
        ProgramHost.tap(cover.getWindow().getDecorView(), more);
        View sheet = Screen.waitForDialog(cover.getString(R.string.edit));
        ProgramHost.tap(sheet, ProgramHost.textView(sheet, cover.getString(R.string.edit)));
        host.settle(5_000);
        Activity thread = host.top();
        View window = thread.getWindow().getDecorView();
        EditText box = thread.findViewById(R.id.editTextMessageCommentStickerBox);
        AppSession.until("the comment in the edit box", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "Apples or bells?".equals(box.getText().toString());
        });
        // Edit shows the existing sticker in the preview, which the remove control then hides.
        assertTrue(thread.findViewById(R.id.componentPreViewSticker).isShown());
        ProgramHost.tap(window, thread.findViewById(R.id.buttonCloseSticker));
        assertFalse(thread.findViewById(R.id.componentPreViewSticker).isShown());
        box.setText("Apples, no bells.");
        ProgramHost.tap(window, thread.findViewById(R.id.imgBtnCommentStickerBox));
        // Only the edited comment is expected; this thread has no replies.
        assertThread(thread, "Apples, no bells.");
        Comment saved = latestComments(101, 1003).get(0);
        assertEquals("Apples, no bells.", saved.getCommentMessage());
        // A null sticker on the server proves the removal was sent with the save.
        assertNull(saved.getSticker());
    }

    /** A comment the writer hid shows on the cover as hidden, with its show button; the writer's tap on it shows the comment again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void hiddenCommentOnTheCoverIsShownAgainByTheWriter() throws Exception {
        // Alice posts the comment, then Carol, as writer, hides it through the repository, so the
        // cover opens on an already hidden comment.
        login("alice", "alice-pass");
        AppSession.collect(new CommentRepository(ApiClient.INSTANCE.defaultV20().create(CommentService.class))
                .postComment(101, 1003, null, "A secret about the orchard.", null));
        int hidden = latestComments(101, 1003).get(0).getCommentId();
        login("carol", "carol-pass");
        AppSession.collect(new CommentRepository(ApiClient.INSTANCE.defaultV20().create(CommentService.class)).hideComment(101, 1003, hidden));

        ProgramHost host = new ProgramHost();
        Activity cover = host.run(NovelCoverContentActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 101), 15_000);
        // The hidden comment shows only its hidden label until its show button is touched.
        Screen.waitFor(cover, cover.getString(R.string.this_comment_is_hidden));
        Screen.touch(cover, cover.getString(R.string.show_comment));
        // After the show button reveals the text, touching the comment is the writer's tap that
        // un-hides it.
        Screen.touch(cover, "A secret about the orchard.");
        // Reads the server's flag, so the un-hiding was sent and not only drawn.
        assertFalse(latestComments(101, 1003).get(0).getHidden());
    }

    /** Waits for the thread's list (the reply list of the thread's screen) to show the rows, and checks their order. */
    private static void assertThread(Activity comments, String... rows) {
        // Scoped to the thread's content container, so rows elsewhere on the screen don't count.
        View thread = comments.findViewById(R.id.contentContainer);
        AppSession.until("the thread " + List.of(rows), () -> {
            // Each round advances the looper 100 ms, letting the delayed paging posts run before
            // rows are read.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // paging posts with delays
            return Screen.rows(thread).containsAll(List.of(rows));
        });
        List<String> shown = Screen.rows(thread);
        // Checks adjacent pairs: for rows a, b, c it requires a before b and b before c;
        // containsAll above ensures no indexOf is -1.
        for (int i = 1; i < rows.length; i++) assertTrue(shown.toString(), shown.indexOf(rows[i - 1]) < shown.indexOf(rows[i]));
    }

    /** A guest's comment on a members-only novel is refused, and the server's reason is shown. */
    @Test
    public void guestCommentOnMembersOnlyNovelIsRefused() throws Exception {
        // Logging out makes the view model's request go out as a guest.
        UserManager.getInstance().logout();
        CommentViewModel comments = commentScreen();
        // record collects every value the error stream emits into a list the test can poll.
        List<Pair<String, String>> errors = AppSession.record(comments.getErrorMessage());

        // Chapter 1101 of novel 102 is used; the nulls leave reply target, sticker and the other
        // optional arguments unset.
        comments.sendComment(102, 1101, "Hello from a guest.", null, null, null, null, null);
        AppSession.until("the refusal", () -> !errors.isEmpty());

        // The pair's second part holds the server's message text.
        assertEquals("Please log in to comment.", errors.get(0).getSecond());
        // Scans the server's latest list to make sure the refused comment was never stored.
        for (Comment c : latestComments(102, 1101)) assertTrue(!"Hello from a guest.".equals(c.getCommentMessage()));
    }

    /** Job 27: in the reader, the prompt shows at the end of the third chapter read (Remote Config's default count), not before. */
    @Test
    public void job27PromptShowsAfterTheConfiguredChapterCount() {
        ProgramHost host = new ProgramHost();
        FragmentActivity reader = (FragmentActivity) host.run(NovelReaderActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 102, 1101, 0), 15_000);
        // Finds the reader's page fragment; the prompt is a dialog fragment added to that page's
        // child fragment manager under its tag.
        Fragment page = reader.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NovelReaderFragment).findFirst().get();
        // Getting the view model through the reader's provider returns the instance the reader
        // itself uses, so calls here drive the reader's own prompt.
        CommentPromptViewModel prompt = new ViewModelProvider(reader).get(CommentPromptViewModel.class); // the reader's own

        // Before each of chapters 1101 to 1103 the prompt must still be absent; after the third
        // call it must be present, so it shows at the third chapter and not sooner.
        for (int chapter = 1101; chapter <= 1103; chapter++) {
            assertNull(page.getChildFragmentManager().findFragmentByTag("comment_prompt_bottom_dialog"));
            prompt.checkConditionShowCommentPrompt(chapter, 100f, false, true); // as the page's scroll listener does at a chapter's end
            // Settling lets the count update and the dialog transaction finish before the next
            // check.
            host.settle(3_000);
        }
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("comment_prompt_bottom_dialog"));
    }

    /** Job 27's prompt outlives the reader being made again (a rotation); a comment posted from it reloads the chapter and closes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void job27PromptOutlivesARecreatedReader() {
        // Bob is signed in so that the comment posted from the prompt is accepted.
        login("bob", "bob-pass");
        ProgramHost host = new ProgramHost();
        FragmentActivity reader = (FragmentActivity) host.run(NovelReaderActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), 102, 1101, 0), 15_000);
        CommentPromptViewModel prompt = new ViewModelProvider(reader).get(CommentPromptViewModel.class);
        // The same three chapter ends raise the prompt before the reader is made again.
        for (int chapter = 1101; chapter <= 1103; chapter++) {
            prompt.checkConditionShowCommentPrompt(chapter, 100f, false, true);
            host.settle(3_000);
        }
        // recreate mimics a rotation: the activity and its fragments are rebuilt, and the prompt
        // must come back with them.
        reader.recreate();
        host.settle(5_000);
        // The rebuilt reader is a new activity instance, so it is taken from ProgramHost's top and
        // its page fragment is looked up again.
        FragmentActivity again = (FragmentActivity) host.top();
        Fragment page = again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NovelReaderFragment).findFirst().get();
        DialogFragment sheet = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("comment_prompt_bottom_dialog");
        assertTrue(sheet.requireDialog().isShowing());
        List<String> reloaded = AppSession.record(new ViewModelProvider(again).get(NovelReaderViewModel.class).getEventLoadChapterBodySuccess());
        reloaded.clear(); // the chapter loaded with the reader made again, handed on at once
        View root = sheet.requireDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.editTextMessageCommentStickerBox)).setText("A fine chapter, thank you.");
        // Posting from the prompt's own box must reload the chapter, seen as a new success event,
        // and dismiss the prompt.
        ProgramHost.tap(root, root.findViewById(R.id.imgBtnCommentStickerBox));
        host.settle(5_000);
        assertFalse(reloaded.isEmpty());
        assertNull(page.getChildFragmentManager().findFragmentByTag("comment_prompt_bottom_dialog"));
    }

    /**
     * Job 28: a review written on the review screen, opened from the review list's menu, reaches the server; after
     * the success dialog the screen loads it back as the user's own, for editing.
     */
    @Test
    public void job28WrittenReviewIsLoadedBackForEditing() {
        ProgramHost host = new ProgramHost();
        openReviewWriter(host);
        Activity write = host.top();
        ((EditText) write.findViewById(R.id.editTextNameCollection)).setText("A good lock");
        ((EditText) write.findViewById(R.id.editTextDescription)).setText("Eight keys and a ninth.");
        ((RatingBar) write.findViewById(R.id.ratingBar)).setRating(4);
        // Ticks the review-guide checkbox before sending.
        write.findViewById(R.id.checkboxAcceptReviewGuide).performClick();
        write.findViewById(R.id.buttonSendReview).performClick();
        // Success is shown in an AlertDialog; its positive button returns to the screen.
        AppSession.until("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle(3_000);
        // The send button's label turning to the edit label shows the screen reloaded the review
        // as the user's own.
        assertEquals(write.getString(R.string.edit_review), ((TextView) write.findViewById(R.id.buttonSendReview)).getText().toString());

        // A fresh view model fetches the review from the server, independent of the screen's
        // state.
        ReviewViewModel review = new ReviewViewModel(RuntimeEnvironment.getApplication());
        List<Pair<Boolean, String>> loaded = AppSession.record(review.getEventLoadReviewByOwner());
        review.getReviewByOwner(103, api());
        AppSession.until("the own review", () -> !loaded.isEmpty());
        assertEquals("A good lock", review.getReviewItem().getReviewTitle());
        // The chapter box showed 3 here, the last chapter passed as the list's total, and that
        // value is saved as the order.
        assertEquals(3, review.getReviewItem().getOrder());
        assertEquals(4, review.getReviewItem().getScore());
    }

    /** Job 28's chapter box: its last chapter, selected and typed over with a lower one from the keyboard, reads that one. */
    @Test
    public void job28ChapterTypedOverTheSelectedOneIsKept() {
        ProgramHost host = new ProgramHost();
        openReviewWriter(host);
        // The chapter box starts at the last chapter, 3, taken from the total passed to the review
        // list.
        EditText chapter = ((TextInputLayout) host.top().findViewById(R.id.textInputChapter)).getEditText();
        assertEquals("3", chapter.getText().toString());
        chapter.requestFocus();
        chapter.selectAll();
        // commitText through the box's input connection acts as the keyboard does, replacing the
        // selected text rather than appending to it.
        chapter.onCreateInputConnection(new EditorInfo()).commitText("2", 1);
        assertEquals("2", chapter.getText().toString());
    }

    /** A review without a headline or score is refused with each of the server's reasons. */
    @Test
    public void incompleteReviewIsRefusedWithEachReason() {
        login("bob", "bob-pass");
        ReviewViewModel review = new ReviewViewModel(RuntimeEnvironment.getApplication());
        List<Pair<Boolean, String>> saved = AppSession.record(review.getEventUpdateReviewByOwner());

        // An empty headline and a score of 0 both break the server's rules.
        review.updateReview(102, "", "Lovely letters.", 1, 0, api());
        AppSession.until("the refusal", () -> !saved.isEmpty());

        // Both reasons arrive joined in one message, each with its code, so none is dropped.
        assertEquals(new Pair<>(false, "Please write a headline. [code : 1] \n\nThe score must be 1 to 5. [code : 3] \n\n"), saved.get(0));
    }

    /** The chapter's comments, opened as a reader does: the chapter, then a tap on its comment button. */
    /** Carol, logged in, opens the review screen from novel 103's review list menu. */
    private static void openReviewWriter(ProgramHost host) {
        // Carol signs in before the review list opens, so the list's menu offers writing a review.
        login("carol", "carol-pass");
        // The review list is started by class name, with novel 103 and a total of 3 chapters as
        // extras.
        Activity list = host.run(ProgramHost.activityIntent("com.ixvotix.apps.ui.review.ReviewListActivity")
                .putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", 103).putExtra("com.ixvotix.apps.EXTRA_TOTAL_CHAPTER", 3), 10_000);
        // Robolectric's shadow clicks the menu item directly, opening the review screen.
        shadowOf(list).clickMenuItem(R.id.menu_write_review);
        host.settle(3_000);
    }

    /**
     * Opens the chapter in the reader, waits for its page content, then taps the comment button;
     * returns the comment screen it opens.
     */
    private static Activity chapterComments(int novelId, int chapterId) {
        ProgramHost host = new ProgramHost();
        Activity reader = host.run(NovelReaderActivity.Companion.starterIntent(RuntimeEnvironment.getApplication(), novelId, chapterId, 0), 15_000);
        // The comment button is tapped only after the WebView has loaded the chapter's HTML, so
        // the chapter's page is up.
        AppSession.until("the chapter's page", () -> shadowOf((WebView) reader.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        ProgramHost.tap(reader.getWindow().getDecorView(), reader.findViewById(R.id.btnComment));
        host.settle(5_000);
        // Asserts the tap opened CommentActivity, so callers never work on the wrong screen.
        assertEquals(CommentActivity.class, host.top().getClass());
        return host.top();
    }

    /**
     * Builds the comment view model directly, with the same repository and a reset use case over
     * the app's prompt store, so tests can call it without a screen.
     */
    private static CommentViewModel commentScreen() {
        return new CommentViewModel(RuntimeEnvironment.getApplication(),
                new CommentRepository(ApiClient.INSTANCE.defaultV20().create(CommentService.class)), new ResetTotalChapterReadUseCase(promptStore()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Comment> latestComments(int novelId, int chapterId) throws InterruptedException {
        CommentRepository repository = new CommentRepository(ApiClient.INSTANCE.defaultV20().create(CommentService.class));
        // collect gathers every emission of the flow; only the last holds the finished page,
        // earlier ones may be loading states.
        List<Resource> out = (List) AppSession.collect(repository.getCommentListByType(novelId, chapterId, CommentSort.LATEST, AppScreen.NOVEL_COMMENT));
        // The last resource's data is a pair whose second part is the page, and its list is the
        // comments, newest first.
        Pair<Boolean, com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao<Comment>> page =
                (Pair) out.get(out.size() - 1).getData();
        return page.getSecond().getList();
    }

    private static AppApiClient api() {
        // Wraps the v20 client in the app's own API client, as the review view model calls
        // require.
        return new AppApiClient(ApiClient.INSTANCE.defaultV20());
    }

    private static void login(String user, String password) {
        // Logs out first so a new login replaces the previous user rather than running on top of
        // one.
        UserManager.getInstance().logout();
        // Fails the test at once if the credentials are refused, instead of letting later steps
        // fail obscurely.
        assertTrue(AppSession.login(user, password).ok);
    }

    /** The comment-prompt store as the app's DAO module gives it. */
    private static CommentPromptRepository promptStore() {
        Application app = RuntimeEnvironment.getApplication();
        // Builds the store through the app's database and DAO providers, so the prompt's counts go
        // to the same database the app uses.
        return new CommentPromptRepository(DaoProvider.INSTANCE.provideCommentPromptDao(new DatabaseModule().provideCommentPromptDatabase(app)));
    }

    /** The older chapter comments page: its link to page 2 loads page 2 with the app's flags after an "&", in place of the link. */
    @Test
    public void olderCommentsPageLinkLoadsThatPageWithTheFlags() {
        // Opens the older, web-based comments page for novel 101, chapter 1002.
        Activity comments = new ProgramHost().run(new Intent(RuntimeEnvironment.getApplication(), NovelCommentActivity.class)
                .putExtra("com.ixvotix.apps.EXTRA_STORY_ID", 101).putExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", 1002), 10_000);
        WebView page = comments.findViewById(R.id.webContent);
        String second = "https://app.webnovel.example/writer/novel/101/chapter/1002/comment/?page=2";
        // shouldOverrideUrlLoading returning true means the page's client took over the link
        // instead of letting the WebView follow it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, second));
        String loaded = shadowOf(page).getLastLoadedUrl();
        // Only the prefix is checked: the page-2 link followed by the subcomment flag and a
        // trailing "&" for the other flags.
        assertTrue(loaded, loaded.startsWith(second + "&load-subcomment-by-js=1&"));
    }
}
