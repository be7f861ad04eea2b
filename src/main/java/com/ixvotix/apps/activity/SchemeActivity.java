/*
 * Handles a URI launch: reads numeric "id", "chapter" and "pack" query parameters. It opens the
 * reader, the pack screen or the cover on a synthetic back stack that starts at HomeActivity, or
 * just HomeActivity when no usable id is found. In every case it then finishes, so it never stays
 * on the back stack.
 */
package com.ixvotix.apps.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.TaskStackBuilder;

import app.util.AppContextHolder;
import com.ixvotix.apps.helper.AppDebug;

import java.util.Set;

public class SchemeActivity extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        String KEY_ID = "id";
        String KEY_CHAPTER = "chapter";
        String KEY_PACK = "pack";

        // Each stays null unless its parameter parses as an integer.
        Integer id = null, chapter = null,pack=null;

        // getData() is null when launched without a URI; then no param is read and home opens.
        Uri uri = getIntent().getData();
        if( uri != null ) {
            // Parameters are matched by name; a value that fails to parse is left null through the
            // empty catch.
            Set<String> names = uri.getQueryParameterNames();
            for( String key : names )
            {
                if( KEY_ID.equalsIgnoreCase(key) ) {
                    id = null;
                    try
                    {
                        id = Integer.parseInt( uri.getQueryParameter(KEY_ID) );
                    }
                    catch( Exception e )
                    {
                        // do nothing
                    }
                }

                if( KEY_CHAPTER.equalsIgnoreCase(key) ) {
                    chapter = null;

                    try
                    {
                        chapter = Integer.parseInt( uri.getQueryParameter(KEY_CHAPTER) );
                    }
                    catch( Exception e )
                    {
                        // do nothing
                    }

                }

                if( KEY_PACK.equalsIgnoreCase(key) ) {
                    pack = null;
                    try
                    {
                        pack = Integer.parseInt( uri.getQueryParameter(KEY_PACK) );
                    }
                    catch( Exception e )
                    {
                        // do nothing
                    }
                }

            }
        }


        /* if particular query parameter are invalid format it's will be null.
           So we will check all intent this way to ensure type
         */
        if( id!=null && chapter != null ) {

            AppDebug.log("aaa", "SchemeActivity id="+id +", chapter="+chapter);

            goto_NovelReader(id, chapter);

        }else if (id != null && pack != null){

            AppDebug.log("aaa", "SchemeActivity id="+id +", pack="+pack);
            goto_NovelPack(id, pack);

        }else if( id!=null ){

            AppDebug.log("aaa", "SchemeActivity id="+id);
            goto_NovelCover(id);

        }else{

            // for no method found, just redirect to home
            Intent intent = new Intent( this, HomeActivity.class );
            startActivity(intent);

        }

        // Runs after whichever target was launched.
        finish();

    }


    private void goto_NovelReader( int storyID, int chapterID ){

        // The intents are created from the application context held by AppContextHolder; only the
        // builder is tied to this activity.
        Intent mainActivityIntent = new Intent( AppContextHolder.getInstance().getContext(), HomeActivity.class );
        // Home gets page index 0 as the bottom of the stack.
        mainActivityIntent.putExtra("pageIndex", 0);

        Intent novelCoverIntent = new Intent( AppContextHolder.getInstance().getContext(), NovelCoverActivity.class );
        novelCoverIntent.putExtra("story_id", storyID);

        Intent novelReaderIntent = new Intent( AppContextHolder.getInstance().getContext(), NovelBestReaderActivity.class );
        novelReaderIntent.putExtra("story_id", storyID);
        novelReaderIntent.putExtra("chapter_id", chapterID);

        // Stacks home, cover, reader in that order so Back from the reader returns to the cover
        // and then home.
        TaskStackBuilder sBuilder = TaskStackBuilder.create(this);
        sBuilder.addNextIntent(mainActivityIntent);
        sBuilder.addNextIntent(novelCoverIntent);
        sBuilder.addNextIntent(novelReaderIntent);

        // FLAG_ONE_SHOT lets the pending intent be sent only once; a cancelled send is just
        // printed.
        PendingIntent contentIntent = sBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);

        try {
            contentIntent.send();
        } catch (PendingIntent.CanceledException e1) {
            e1.printStackTrace();
        }



    }


    private void goto_NovelCover( int storyID ){

        Intent mainActivityIntent = new Intent( AppContextHolder.getInstance().getContext(), HomeActivity.class );
        mainActivityIntent.putExtra("pageIndex", 0);

        Intent novelCoverIntent = new Intent( AppContextHolder.getInstance().getContext(), NovelCoverActivity.class );
        novelCoverIntent.putExtra("story_id", storyID);

        // Same as the reader path but two levels: home under the cover.
        TaskStackBuilder sBuilder = TaskStackBuilder.create(this);
        sBuilder.addNextIntent(mainActivityIntent);
        sBuilder.addNextIntent(novelCoverIntent);

        PendingIntent contentIntent = sBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);

        try {
            contentIntent.send();
        } catch (PendingIntent.CanceledException e1) {
            e1.printStackTrace();
        }



    }

    private void goto_NovelPack( int storyID, int packID){
        Intent mainActivityIntent = new Intent( AppContextHolder.getInstance().getContext(), HomeActivity.class );
        mainActivityIntent.putExtra("pageIndex", 0);

        Intent novelCoverIntent = new Intent( AppContextHolder.getInstance().getContext(), NovelCoverActivity.class );
        novelCoverIntent.putExtra("story_id", storyID);

        Intent novePackIntent= new Intent( AppContextHolder.getInstance().getContext(), NovelPackActivity.class );
        novePackIntent.putExtra("story_id", storyID);
        novePackIntent.putExtra("pack_id", packID);

        // Home, cover, pack, so Back from the pack screen lands on the story cover.
        TaskStackBuilder sBuilder = TaskStackBuilder.create(this);
        sBuilder.addNextIntent(mainActivityIntent);
        sBuilder.addNextIntent(novelCoverIntent);
        sBuilder.addNextIntent(novePackIntent);

        PendingIntent contentIntent = sBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);
        try {
            contentIntent.send();
        } catch (PendingIntent.CanceledException e1) {
            e1.printStackTrace();
        }
    }
}
