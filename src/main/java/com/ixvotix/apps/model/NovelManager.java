/*
 * Caches the novel being read in a lazily created singleton: its cover information as a
 * DAONovelCover, and the chapters fetched so far keyed by chapter number. setData writes the cover
 * to SharedPreferences as Gson JSON, and the constructor reads it back, so the cover survives
 * restarts while the chapter map lives only in memory. Both load methods fetch through HTTPWriter
 * and report to the caller's Callbacker as run(true, dao) on success or run(false, message) on
 * failure.
 */
package com.ixvotix.apps.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvotix.DDAL.callbacker.Callbacker;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.helpers.MapBuider;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.apps.dao.DAONovelChapter;
import com.ixvotix.apps.dao.DAONovelCover;
import com.ixvotix.apps.dao.DefaultDAO;
import com.ixvotix.apps.libraries.HTTPWriter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * This class use for storing novel information
 */
public class NovelManager {
    protected static NovelManager instance;
    private Integer id = 0;
    private Context mContext;
    private DAONovelCover data = null;
    /**
     * Filled only by the chapter load and emptied by the cover load, so getChapterSize counts the
     * chapters fetched, not the novel's total.
     */
    private Map<Integer, DAONovelChapter> chaptersMap = new HashMap<>();

    public static NovelManager getInstance() {
        if(instance == null) instance = new NovelManager();
        return instance;
    }

    private NovelManager() {
        mContext = AppContextHolder.getInstance().getContext();
        loadData();
    }

    public void setData(DAONovelCover data) {
        this.data = data;
        saveData();
    }

    public DAONovelCover getData() {
        return data;
    }

    public DAONovelChapter getChapterData(int chapter) {
        return chaptersMap.get(chapter);
    }

    public int getChapterSize() {
        return chaptersMap.size();
    }

    /**
     * Starts a fresh novel by dropping the cached cover and every cached chapter before the
     * request goes out, so getData returns null until the request succeeds. A successful result is
     * kept in data but not saved; only setData persists it.
     */
    public void load(int id, final Callbacker callback) {
        data = null;
        chaptersMap.clear();
        APINovel.getInstance().chapter(id, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {
                final DAONovelCover info = new DAONovelCover(json, json);

            }
        });
        HTTPWriter.getInstance().loadNovelCoverInfo(MapBuider.attach("id", id), new Callbacker() {
            private void _run(boolean status, final DefaultDAO<DAONovelCover> d) {
                if (status && d.status()) {
                    data = d.getData();
                    callback.run(true, data);
                } else {
                    callback.run(false, d.getMessage());
                }
            }

            @Override
            public Object run(Object... args) {
                // The HTTPWriter callback passes the status as args[0] and the response DAO as
                // args[1].
                _run((boolean)args[0], (DefaultDAO)args[1]);
                return null;
            }
        });
    }

    /**
     * Fetches one chapter and stores it under the chapter number given in the response, replacing
     * any earlier entry for that number.
     */
    public void load(int id, int chapter, final Callbacker callback) {
        HTTPWriter.getInstance().loadChapterInfo(MapBuider.attach("id", id).with("chapter", chapter), new Callbacker() {
            private void _run(boolean status, final DefaultDAO<DAONovelChapter> d) {
                if (status && d.status()) {
                    DAONovelChapter data = d.getData();
                    chaptersMap.put(data.getChapter(), data);
                    callback.run(true, data);
                } else {
                    callback.run(false, d.getMessage());
                }
            }

            @Override
            public Object run(Object... args) {
                _run((boolean)args[0], (DefaultDAO)args[1]);
                return null;
            }
        });
    }

    /**
     * Overwrites the single json entry in the dekd preferences; apply writes it in the background.
     */
    private void saveData() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        SharedPreferences preference = mContext.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString("json", json);
        editor.apply();
    }

    /**
     * Leaves data null when nothing has ever been saved.
     */
    private void loadData() {
        SharedPreferences preference = mContext.getSharedPreferences("dekd", Context.MODE_PRIVATE);
        String json = preference.getString("json", null);
        if(json == null) return;
        Gson gson = new Gson();
        data = gson.fromJson(json, DAONovelCover.class);
    }

    public enum InfoType {
        NOVEL_HEADER,
        CHAPTER
    }
}
