/*
 * Keeps one shared list of stories, a DAOCustomList, fetched from APINovel.lasted and kept as Gson
 * JSON under the key json in the SharedPreferences file dekd. The private constructor restores the
 * last saved list, and setData replaces and saves it, while a successful load replaces it in
 * memory only. After each successful load, every permanent listener and then every one-shot
 * listener runs with true, the one-shot list is emptied, and the caller's callback gets the JSON
 * last. Each load also sends an analytics event with the request's type, status and sort turned
 * into numeric labels.
 */
package com.ixvotix.apps.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ixvotix.DDAL.callbacker.Callbacker;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.libraries.BaseAPI;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.apps.dao.DAOCustomList;
import com.ixvotix.apps.dao.DAOStory;
import com.ixvotix.apps.libraries.firebase.DDLogEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CustomNovelListManager {
    protected static CustomNovelListManager instance;
    private ArrayList<Callbacker> callbackList;
    private ArrayList<Callbacker> callbackOnceList;
    private Context mContext;
    private Integer mc = 0;
    private Integer sc = mc;
    private DAOCustomList data;

    /**
     * The first call builds the instance, which reads the context from AppContextHolder and
     * restores any saved list.
     */
    public static CustomNovelListManager getInstance() {
        if (instance == null) {
            instance = new CustomNovelListManager();
        }
        return instance;
    }

    private CustomNovelListManager() {
        mContext = AppContextHolder.getInstance().getContext();
        callbackList = new ArrayList<>();
        callbackOnceList = new ArrayList<>();
        initHttpSetting();
        loadData();
    }

    private void initHttpSetting() {
        // Registers a permanent listener that shows one of two fixed toasts chosen by the boolean
        // in args[0]; load's success path always passes true.
        callbackList.add(new Callbacker() {
            @Override
            public Object run(Object... args) {
                if ((Boolean) args[0]) {
                    Toast.makeText(AppContextHolder.getInstance().getContext(),
                            "\u0e42\u0e2b\u0e25\u0e14\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Top \u0e41\u0e25\u0e49\u0e27\u0e25\u0e48\u0e30",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AppContextHolder.getInstance().getContext(),
                            "\u0e42\u0e2b\u0e25\u0e14\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Top \u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2d\u0e48\u0e30",
                            Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }

    public DAOStory get(int index) {
        // Only an out-of-range index is caught and gives null; data must already be set, which
        // size() reports as 0 when it is not.
        try{
            return data.getList()[index];
        }catch(ArrayIndexOutOfBoundsException e){
            return null;
        }
    }

    public void setData(DAOCustomList _data) {
        data = _data;
        saveData();
    }

    private void saveData(){
        Gson gson = new Gson();
        String json = gson.toJson(data);
        SharedPreferences prefs = mContext.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("json", json);
        // apply writes the preferences asynchronously, so the call returns before the JSON reaches
        // disk.
        editor.apply();
    }

    private void loadData(){
        SharedPreferences prefs = mContext.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        String json = prefs.getString("json", null);
        // Nothing saved yet leaves data null, and size() returns 0 until a load or setData fills
        // it.
        if(json == null) return;
        Gson gson = new Gson();
        DAOCustomList dao = gson.fromJson(json, DAOCustomList.class);
        data = dao;
    }

    public int size(){
        if(data == null || data.getList() == null) return 0;
        return data.getList().length;
    }

    public void load(){
        // Requests page 0 with a limit of 20 and no filters, passing a callback that does nothing.
        load(null, null, null, null, null, 0, 20, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {

            }
        });
    }

    public void load(CallbackerJSON l){
        load(null, null, null, null, null, 0, 20, l);
    }

    public void load(Integer _mc,
                     Integer _sc,
                     BaseAPI.Type _type,
                     BaseAPI.Status _status,
                     BaseAPI.SortBy _sort,
                     Integer _page,
                     Integer _limit,
                     final CallbackerJSON l) {
        sendEventLatest(_mc,_sc,_type,_status,_sort,_page);
        APINovel.getInstance().lasted(
                _mc,
                _sc,
                _type,
                _status,
                _sort,
                _page,
                _limit,
                new CallbackerJSON(l) {
                    @Override
                    public void success(JsonWrapper json) {
                        // The new list is not passed to saveData, so after a restart loadData
                        // restores the last list given to setData instead.
                        data = new DAOCustomList(json);
                        // The one-shot list is copied and cleared before any listener runs, so a
                        // listener that registers another one-shot listener during this pass has
                        // it kept for the next load.
                        ArrayList<Callbacker> once = new ArrayList<>(callbackOnceList);
                        callbackOnceList.clear();
                        // Iterating a copy lets a listener call unsetOnLoadListener on itself
                        // without disturbing the loop.
                        for (Callbacker c : new ArrayList<>(callbackList)) c.run(true);
                        for (Callbacker c : once) c.run(true);
                        l.success(json);
                    }
                });
    }

    private void sendEventLatest(Integer _mc,
                                 Integer _sc,
                                 BaseAPI.Type _type,
                                 BaseAPI.Status _status,
                                 BaseAPI.SortBy _sort,
                                 Integer _page){
        // SHORT-LONG LABEL
        int _type_label;
        if(
                _type==null ||
                        _type== BaseAPI.Type.ALL){
            _type_label = 0;
        }else if (_type==BaseAPI.Type.SHORT){
            _type_label = 1;
        }else{
            _type_label = 2;
        }
        // COMPLETE-ONGOING LABEL
        int _status_label = 2;
        if(
                _status==null ||
                        _status== BaseAPI.Status.ALL ||
                        _status== BaseAPI.Status.COMPLETE
                ){
            _status_label = 1;
        }
        // MOST VIEW - LATEST LABEL
        int _sort_label;
        // Sort null or MOST_VIEWED gives 1, and any other sort gives 0; so load() with no filters
        // sends labels 0, 1 and 1.
        if(
                _sort==null || _sort== BaseAPI.SortBy.MOST_VIEWED
                ){
            _sort_label = 1;
        }else{
            _sort_label = 0;
        }
        DDLogEvent.Companion.getInstance().sentEventViewLatest(_mc,_sc,_type_label,_status_label,_sort_label,_page);
    }

    public void setOnLoadListener(Callbacker l){
        setOnLoadListener(l,false);
    }

    /**
     * A null listener is ignored; with keepOnce true the listener runs only on the next successful
     * load and is then dropped.
     */
    public void setOnLoadListener(Callbacker l,boolean keepOnce){
        if(l!=null){
            if(keepOnce)
                callbackOnceList.add(l);
            else
                callbackList.add(l);
        }
    }

    public void unsetOnLoadListener(Callbacker l){
        // Removes from the permanent list only, so a one-shot listener stays registered until it
        // fires.
        callbackList.remove(l);
    }


}
