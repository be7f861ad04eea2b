/*
 * Hosts the story cover screen: onCreate reads the story id, records it on the RouteStack, and
 * adds a NovelCoverFragment when there is no saved state. While the activity is started it listens
 * on GlobalBus, and `__bus__` turns events into actions: opening the reader, comments or a pack,
 * or swapping in a NovelCannotReadFragment when the story is banned or not found. The options menu
 * switches between the plain and the favourited menu from login and favourite state. Favourite,
 * unfavourite and share items are forwarded to the fragment in the content container. onDestroy
 * pops the RouteStack entry that onCreate pushed.
 */
package com.ixvotix.apps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NovelHeaderProvider;
import app.ui.callback.ToolbarProvider;
import app.activity.BaseActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.NovelCannotReadFragment;
import com.ixvotix.apps.fragment.NovelCoverFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.FavouriteSession;
import com.ixvotix.apps.helper.Novel;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.libraries.MyApplication;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import app.navigation.RouteStack;
import com.ixvotix.apps.libraries.StateObject.NovelCoverStateObject;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Method;

public class NovelCoverActivity extends BaseActivity implements ToolbarProvider{
    /**
     * Set once in onCreate from the "story_id" extra; later used for the comment list, pack screen
     * and favourite-menu lookup.
     */
    private int storyID;
    public Toolbar mToolbar;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        MyApplication.getEvent().setContext(AppContextHolder.getInstance().getContext()).triggerOnce("application.start");

        setContentView(R.layout.activity_novelcover);

        // finishActivity(2) closes any activity this one launched with request code 2 through
        // startActivityForResult.
        setResult(RESULT_OK);
        finishActivity(2);

        // Attaching the layout to the toolbar object
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Setting toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(mToolbar);
        // adding back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Expects the intent to carry extras: getExtras() returns null with none, and the next
        // line would then throw; getInt gives 0 when "story_id" is absent.
        Bundle b = getIntent().getExtras();
        storyID = b.getInt("story_id");

        NovelCoverStateObject lastState = new NovelCoverStateObject();
        lastState.novelId = storyID;
        // Pushed on every onCreate, including recreation, and balanced by the backward call in
        // onDestroy.
        RouteStack.getInstance().forward(this.getClass().getSimpleName(), lastState);

        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a second cover fragment.
        if( savedInstanceState == null ){

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentContainer, NovelCoverFragment.newInstance(getIntent().getExtras()))
                    .commitAllowingStateLoss();

        }

        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(true);

    }

    /**
     * Cached after the first lookup; a fragment swapped in later (for example
     * NovelCannotReadFragment) is not picked up by this cache.
     */
    private Fragment fragment;
    protected Fragment getFragment(){
        if( fragment==null && getSupportFragmentManager().getFragments() != null)
            fragment = getSupportFragmentManager().getFragments().get(0);
        return fragment;
    }

    /**
     * Receives GlobalBus events only between onStart and onStop, where registration happens.
     */
    @Subscribe public void __bus__(EventParams e){

        // A separate if, not part of the chain below, so this event is still checked against the
        // first-string-param branches afterwards.
        if( e.isEvent("AuthenticationExpired")){
            AppDebug.log("debug_login","bus onAuthenticationExpired");
            DDUser.getInstance().logout();

            AlertDialog.Builder builder = new AlertDialog.Builder( NovelCoverActivity.this );
            builder.setMessage("session ของคุณหมดอายุกรุณา login ใหม่")
                    .setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Start Login
                            Intent intent = new Intent( NovelCoverActivity.this , UserLoginActivity.class );
                            startActivity(intent);

                        }
                    })
                    .setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(true)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // User cancelled so do something
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }


        if ( e.getFirstStringParam().equals("read_chapter") ){
            Printer.log("read_chapter");
            // Positional payload: 1 story id, 2 chapter, 3 max chapter, 4 story header, 5 chapter
            // header, 7 indexed position, 8 pack flag; ints are unboxed, so a null at 1–3 would
            // throw.
            int id =e.getParam(1,Integer.class);
            int chapter =e.getParam(2,Integer.class);
            int maxChapter =e.getParam(3,Integer.class);
            String storyHeader =e.getParam(4,String.class);
            String chapterHeader =e.getParam(5,String.class);
            Integer param =e.getParam(6,Integer.class);
            Integer indexedPosition=e.getParam(7, Integer.class);
            Boolean hasAnyPacks = e.getParam(8, Boolean.class);
            // A missing pack flag is passed on as false.
            openNovelReaderActivity(id,chapter,maxChapter,storyHeader,chapterHeader,indexedPosition,
                    hasAnyPacks == null ? false : hasAnyPacks);
        }else if( e.getFirstStringParam().equals("comment_list") ){
            try{
                AppNavigation.getInstance().from(AppContextHolder.getInstance().getContext()).to(6)
                        .with("story_id",storyID)
                        .start();
            }catch(Exception e1){
                // Navigation failures are only crash-logged, so the cover screen stays open.
                AppDebug.crashlog(e1);
            }
        }else if(e.getFirstStringParam().equals("selling_pack_detail")){
            try{
                int packId = e.getParam(1, Integer.class,0);
                String refer = e.getParam(2, String.class,"not provide");
                // The pack screen gets the pack from the event but the story id from this
                // activity.
                Intent intent = new Intent(this, NovelPackActivity.class);
                intent.putExtra("pack_id", packId);
                intent.putExtra("story_id", storyID);
                intent.putExtra("custom.referer", refer);
                startActivity(intent);

            }catch(Exception ex){
                ex.printStackTrace();
                AppDebug.crashlog(ex);
            }
        }else if( e.isEvent("story_banned") ){
            // Replaces whatever is in contentContainer, so the cover fragment is no longer found
            // by onOptionsItemSelected's instanceof checks.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.contentContainer, NovelCannotReadFragment.newInstance(null, (byte) 2))
                    .commit();

        }
        else if( e.isEvent("story_notfound") ){
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.contentContainer, NovelCannotReadFragment.newInstance(null, (byte) 1))
                    .commit();

        }

    }



    /**
     * Convenience overload with no indexed position and no packs.
     */
    private void openNovelReaderActivity(int id,int chapter,int maxChapter,String storyHeader,String chapterHeader
    ){
        openNovelReaderActivity(id, chapter, maxChapter, storyHeader, chapterHeader, null, false);
    }
    private void openNovelReaderActivity(int id,int chapter,int maxChapter,String storyHeader,String chapterHeader,
                                         Integer indexedPosition, boolean hasAnyPacks
    ){

        Intent intent = new Intent( this, NovelBestReaderActivity.class );
        intent.putExtra("story_id",id);
        intent.putExtra("chapter_id",chapter);
        intent.putExtra("story_header",storyHeader);

        /* if chapterHeader is string and length less than 100000 character, send it to reader.
        because intent size has limit. */
        if( chapterHeader!=null && chapterHeader.length() < 100000 )
            intent.putExtra("chapter_list",chapterHeader);
        else if( chapterHeader!=null )
            AppDebug.logE("mydebug.aaa", " for passing chapterHeader with "+chapterHeader.length()
                            +" characters, it over intent max limit size"
            );
        intent.putExtra("story_has_packs", hasAnyPacks);
        Printer.log(id,chapter,storyHeader,chapterHeader,hasAnyPacks);



        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop so the bus never holds a stopped activity.
        GlobalBus.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GlobalBus.getInstance().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Logged-out users always get the plain menu; logged-in users get the favourited variant
        // only when FavouriteSession has this story.
        int targetmenuID = R.menu.menu_more_info;

        if( DDUser.getInstance().isLogin() ){
            if( FavouriteSession.getInstance().isIDExist(storyID) ){
                targetmenuID = R.menu.menu_more_info_faved;
            }else{
                targetmenuID = R.menu.menu_more_info;
            }
        }

        getMenuInflater().inflate(targetmenuID, menu);
        return true;
    }

    /**
     * Puts the story URL in both subject and text and starts the chooser itself, so callers need
     * not start the returned intent.
     */
    Intent getShareIntent(JsonWrapper storyHeader) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, Novel.INSTANCE.getNovelURL(storyHeader));
        sendIntent.putExtra(Intent.EXTRA_TEXT, Novel.INSTANCE.getNovelURL(storyHeader));
        startActivity(Intent.createChooser(sendIntent, "Share link นิยายเรื่องนี้"));

        return sendIntent;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean res = true;
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // The fragment currently in contentContainer; the casts below run only when its type matches.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentContainer);


        // Settings is consumed here without reaching the superclass.
        if (id == R.id.action_settings) {
            res = true;
        }else if( id == android.R.id.home ){

            onBackPressed();

        }else{
            // Favourite actions run only when the container holds a NovelCoverFragment; otherwise
            // the click is passed to the superclass alone.
            if( id == R.id.action_fav ){
                // if user has login
                if( fragment instanceof NovelCoverFragment ){
                    ((NovelCoverFragment)fragment).doFavourite();
                }

            }else if( id == R.id.action_fav_undo ){
                // user has fav, and now we're removing it
                if( fragment instanceof NovelCoverFragment ) {
                    ((NovelCoverFragment) fragment).undoFavourite();
                }

            }else if( id == R.id.action_share ){

                if( fragment instanceof NovelHeaderProvider )
                    getShareIntent(((NovelHeaderProvider)fragment).getStoryHeader());

            }
            // Reached after every fav, unfav or share branch too, so the result comes from the
            // superclass.
            res =  super.onOptionsItemSelected(item);
        }

        return res;
    }


    @Override
    public boolean onMenuOpened(int featureId, Menu menu){

        // Forces onCreateOptionsMenu to run again so the favourite item matches the current
        // FavouriteSession state.
        invalidateOptionsMenu();

        if(featureId == Window.FEATURE_ACTION_BAR && menu != null){
            // Calls MenuBuilder's non-public setOptionalIconsVisible by reflection so overflow
            // items show their icons.
            if(menu.getClass().getSimpleName().equals("MenuBuilder")){
                try{
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                }
                catch(NoSuchMethodException e){
                }
                catch(Exception e){
                    // A missing method is ignored, but any other reflection failure is rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public Toolbar getmToolbar() {
        return mToolbar;
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        RouteStack.getInstance().backward(this.getClass().getSimpleName());
    }
}
