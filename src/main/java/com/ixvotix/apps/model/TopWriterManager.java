/*
 * Holds the stories of the top ranking in a lazily created singleton. reload fills in default
 * category values, logs an event through DDLogEvent, then asks APINovel.top for the page. On
 * success the JSON is wrapped in a DAOStoryList and stored with setData, and only then passed to
 * the caller's callback; failures are forwarded unchanged. setData also writes the list as JSON
 * into the "dekd" preferences under the "json" key, which loadData reads back.
 */
package com.ixvotix.apps.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ixvotix.DDAL.callbacker.Callbacker;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.apps.dao.DAOStory;
import com.ixvotix.apps.dao.DAOStoryList;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.libraries.firebase.DDLogEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

public class TopWriterManager {
	
	protected static TopWriterManager instance;
	private DAOStory[] data;
	
	public static TopWriterManager getInstance(){
		if(instance == null) instance = new TopWriterManager();
		return instance;
	}
	
	/**
	 * Fallback category values for reload when a caller passes null; this class never changes
	 * them, so they stay 0 and -1.
	 */
	private Integer mc = 0, sc = -1;
	private TopWriterManager(){
		initHttpSetting();
	}
	private void initHttpSetting(){
		Callbacker callbacker = new Callbacker() {
            @Override
            public Object run(Object... params) {
                boolean b = (Boolean)params[0];
                if(b){
                	Toast.makeText(AppContextHolder.getInstance().getContext(), "โหลดข้อมูล Top แล้วล่ะ", Toast.LENGTH_SHORT).show();
                }else{
                	Toast.makeText(AppContextHolder.getInstance().getContext(), "โหลดข้อมูล Top ไม่ได้อ่ะ", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        };
        // callbackList is already built here because field initializers run before the constructor
        // body, even though the field is declared further down.
        callbackList.add(callbacker);
	}
	public DAOStory get(int index){
		try{
			// An index out of range and a null array both end in the catch, so get(5) on three
			// stories returns null.
			return data[index];
		}catch (Exception e) {
			return null;
		}		
	} 
	public void setData(DAOStory[] data){
		this.data = data;
		saveData();
	}
	public void setData(DAOStoryList daoStoryList){
		data = daoStoryList.getData();
		saveData();
	}
	private void saveData(){
		DAOStoryList wrapper = new DAOStoryList(data);
		Gson gson = new Gson();
		String jsonString = gson.toJson(wrapper);
		// Each save overwrites the previous JSON, and apply writes it to disk in the background.
		SharedPreferences sp = mContext.getSharedPreferences("dekd", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("json", jsonString);
		editor.apply();		
	}
	@SuppressWarnings("unused")
	private void loadData(){
		SharedPreferences sp = mContext.getSharedPreferences("dekd", Context.MODE_PRIVATE);
		String json = sp.getString("json", null);
		if(json==null)return;
		
		Gson gson = new Gson();
		DAOStoryList wrapper = gson.fromJson(json, DAOStoryList.class);
		data = wrapper.getData();
	}
	
	private Context mContext = AppContextHolder.getInstance().getContext();
	private ArrayList<Callbacker> callbackList = new ArrayList<>();
	
	public int size(){
		return (data==null)? 0:data.length;
	}
	

	public void reload(Integer _mc,Integer _sc,Integer _page,Integer _perpage,final CallbackerJSON oneTime){
		
		AppDebug.log("mydebug", "reload: mc: "+_mc+" sc: "+_sc+" page: "+_page+" limit: "+_perpage);
		
		// Nulls fall back to the stored defaults, and the pair 0,0 is mapped to 0,-1, so
		// reload(null, null, 1, 20, cb) requests top(0, -1, null, null, 1, 20).
		if(_mc==null)_mc = this.mc;
		if(_sc==null)_sc = this.sc;
		
		if(_mc==0 && _sc==0){
			_sc = -1;
			_mc = 0;
		}

		DDLogEvent.Companion.getInstance().sendEventViewTop100(_mc, _sc, _page);

		APINovel.getInstance().top(_mc, _sc, null, null, _page, _perpage, new CallbackerJSON() {
			
			@Override
			public void success(JsonWrapper json) {
				DAOStoryList list = new DAOStoryList(json);
				// The list is stored before oneTime.success runs, so the callback sees the new
				// data through get and size; oneTime must be non-null on every path.
				TopWriterManager.this.setData(list);
				
				oneTime.success(json);
			}
			
			@Override
			public void fail(int stat, String desc) {
				oneTime.fail(stat, desc);
			}
			
			@Override
			public void fail(JsonWrapper json) {
				oneTime.fail(json);				
			}
			
			@Override
			public void noConnection() {
				oneTime.noConnection();				
			}
		});
	}
	


    @Deprecated
    public void setOnRefreshListener(Callbacker callback){
        if(callback!=null){
           	callbackList.add(callback);
        }
    }
    
}
