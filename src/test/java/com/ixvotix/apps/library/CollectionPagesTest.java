package com.ixvotix.apps.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvotix.apps.R;
import com.ixvotix.apps.discover.Screen;
import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.host.ProgramHost;
import com.ixvotix.apps.session.AppSession;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 42 and 43: a collection's page and making a new collection, as the app opens them. */
@RunWith(HostRunner.class)
public class CollectionPagesTest {
    private static final String COLLECTION = "com.ixvotix.apps.ui.collection.NovelCollectionListActivity";

    /**
     * Job 42: the collection link opens the collection with its owner, description and novels, each value beside
     * its label in words; a reader who doesn't own it is offered Save, not Add novels.
     */
    @Test
    public void job42CollectionLinkShowsTheCollection() {
        ProgramHost host = new ProgramHost();
        host.run(ProgramHost.deepLinkIntent("dekd://page/collection/c1"), 10_000);
        assertTrue(host.history().toString(), host.history().contains(COLLECTION));
        List<String> texts = Screen.waitFor(host.top(), "Harbor Lights");
        assertTrue(texts.toString(), texts.containsAll(List.of("Weekend reads", "Alice Reed", "Short and calm.", "The Glass Orchard", "Harbor Lights")));
        assertFalse(texts.toString(), texts.contains("The Ninth Key"));
        assertTrue(texts.toString(), texts.contains("Save collection") && !texts.contains("Add novels"));
        assertFalse(texts.toString(), texts.contains("No novels in this collection yet"));
        Activity page = host.top();
        int[][] labelled = {{R.id.tvTitleByAliasName, R.id.tvAliasName}, {R.id.tvTitleCount, R.id.tvCount},
                {R.id.tvTitleLastUpdate, R.id.tvLastUpdate}, {R.id.tvTitleStatusCollection, R.id.tvStatusCollection}};
        List<String> labels = List.of("By", "Novels", "Updated", "Visibility");
        for (int i = 0; i < labelled.length; i++) {
            TextView label = page.findViewById(labelled[i][0]), value = page.findViewById(labelled[i][1]);
            assertEquals(labels.get(i), label.getText().toString());
            assertTrue(labels.get(i) + " beside its value", label.getTop() == value.getTop() && value.getLeft() >= label.getRight());
        }
    }

    /**
     * Job 43: saving a new collection's name and description creates it and opens its page, which offers its owner
     * Add novels (not Save) and, the collection being empty, says so in words.
     */
    @Test
    public void job43SavedCollectionOpensItsPage() {
        AppSession.login("carol", "carol-pass");
        ProgramHost host = new ProgramHost();
        Activity create = host.run(ProgramHost.activityIntent("com.ixvotix.apps.ui.collection.CreateCollectionActivity"), 10_000);
        type(create, R.id.textInputNameCollection, "Rainy days");
        type(create, R.id.textInputDescriptionCollection, "Books for grey weather.");
        shadowOf(create).clickMenuItem(R.id.menu_save_collection);
        host.settle(5_000);
        assertEquals(host.history().toString(), COLLECTION, host.top().getClass().getName());
        List<String> texts = ProgramHost.texts(host.top());
        assertTrue(texts.toString(), texts.containsAll(List.of("Rainy days", "Carol Wynn", "Books for grey weather.")));
        assertTrue(texts.toString(), texts.contains("Add novels") && !texts.contains("Save collection"));
        assertTrue(texts.toString(), texts.containsAll(List.of("No novels in this collection yet", "Novels added to this collection will show here.")));
    }

    /**
     * Job 43: a writer who opens the photo picker for the cover and backs out of it without a photo can still save
     * the new collection, which opens its page.
     */
    @Test
    public void job43CollectionSavesAfterBackingOutOfThePhotoPicker() {
        AppSession.login("carol", "carol-pass");
        ProgramHost host = new ProgramHost();
        Activity create = host.run(ProgramHost.activityIntent("com.ixvotix.apps.ui.collection.CreateCollectionActivity"), 10_000);
        View screen = create.getWindow().getDecorView();
        ProgramHost.tap(screen, create.findViewById(R.id.ivThumbCollection));
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_CANCELED, null); // back out of the picker
        host.settle(2_000);
        type(create, R.id.textInputNameCollection, "Rainy days");
        type(create, R.id.textInputDescriptionCollection, "Books for grey weather.");
        ProgramHost.tap(screen, create.findViewById(R.id.menu_save_collection));
        host.settle(5_000);
        assertEquals(host.history().toString(), COLLECTION, host.top().getClass().getName());
        assertTrue(ProgramHost.texts(host.top()).toString(), ProgramHost.texts(host.top()).contains("Rainy days"));
    }

    /**
     * Job 42: a novel checked on the collection's edit screen is still checked once the screen is made anew (turned),
     * and a second tap unchecks it and leaves nothing to delete.
     */
    @Test
    public void job42CheckedNovelStaysCheckedWhenTheEditScreenIsRebuilt() {
        AppSession.login("alice", "alice-pass");
        ProgramHost host = new ProgramHost();
        Activity edit = host.run(ProgramHost.activityIntent("com.ixvotix.apps.ui.collection.EditNovelCollectionActivity")
                .putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", "c1"), 10_000);
        Screen.touch(edit, "Harbor Lights");
        assertTrue(checkBox(edit, "Harbor Lights").isChecked());
        edit.recreate();
        host.settle(5_000);
        Activity turned = host.top();
        assertTrue(checkBox(turned, "Harbor Lights").isChecked());
        Screen.touch(turned, "Harbor Lights");
        assertFalse(checkBox(turned, "Harbor Lights").isChecked());
        assertFalse(turned.findViewById(R.id.buttonDeleteNovel).isEnabled());
    }

    /** Job 42: a favourite checked on the collection's add-novels screen is still checked once the screen is made anew (turned). */
    @Test
    public void job42NovelCheckedToAddStaysCheckedWhenTheScreenIsRebuilt() {
        AppSession.login("alice", "alice-pass");
        ProgramHost host = new ProgramHost();
        Activity add = host.run(ProgramHost.activityIntent("com.ixvotix.apps.ui.collection.AddNovelCollectionActivity")
                .putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", "c1"), 10_000);
        Screen.touch(add, "The Ninth Key");
        assertTrue(checkBox(add, "The Ninth Key").isChecked());
        add.recreate();
        host.settle(5_000);
        assertTrue(checkBox(host.top(), "The Ninth Key").isChecked());
    }

    /** The check box of the shown card whose title is the title. */
    private static CheckBox checkBox(Activity screen, String title) {
        View[] row = {null};
        AppSession.until("\"" + title + "\" on screen", () -> (row[0] = ProgramHost.textView(screen.getWindow().getDecorView(), title)) != null);
        while (row[0].findViewById(R.id.checkbox) == null) row[0] = (View) row[0].getParent();
        return row[0].findViewById(R.id.checkbox);
    }

    private static void type(Activity screen, int layoutId, String text) {
        EditText field = ((TextInputLayout) screen.findViewById(layoutId)).getEditText();
        field.setText(text);
    }
}
