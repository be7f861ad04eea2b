package com.ixvotix.apps.model;

import android.content.Context;

import app.util.AppContextHolder;

import java.util.HashMap;

/**
 * <p>In-memory cache of votes, keyed by story and chapter.</p>
 */
public class VoteManager {

    /**
     * -1 means no user has been cached yet.
     */
    private int userIdCache = -1;
    private String key;
    private HashMap<String, Integer> mVoteMap;
    private static VoteManager instance;
    private Context mContext = AppContextHolder.getInstance().getContext();

    private VoteManager() {
        mVoteMap = new HashMap<>();
    }

    public int getUserIdCache() {
        return userIdCache;
    }

    public void setUserIdCache(int _userIdCache) {

        // Switching to a different user drops all cached votes. Setting the same id keeps them.
        if (userIdCache != _userIdCache) {
            userIdCache = _userIdCache;
            clearHashMapCache();
        }
    }

    public static VoteManager getInstance() {
        if (instance == null) instance = new VoteManager();
        return instance;
    }

    /**
     * @param _userId get userId in memory.
     * @return true is if userIdCache equal param userId. but opposite clearMapCache() before return
     */
    public Boolean isUserIdInCache(int _userId) {
        if (_userId == userIdCache) return true;
        // A mismatch also clears the cache, so calling this check has a side effect.
        clearHashMapCache();
        return false;
    }

    public void clearHashMapCache() {
        if (mVoteMap != null) mVoteMap.clear();
    }

    public void putVoteCache(int startId, int chapterId, int voteCount) {
        if (mVoteMap == null) {
            mVoteMap = new HashMap<>();
        }
        // The key is "startId_chapterId"; for example, story 12 chapter 3 gives "12_3". A second
        // put with the same key overwrites the count.
        key = startId + "_" + chapterId;
        mVoteMap.put(key, voteCount);
    }

    /**
     * @param userId if not same, then return false !
     * @param startId is map key
     * @param chapterId is map key
     * @return if isVoted is return true !
     */
    public boolean checkVotedFromCache(int userId, int startId, int chapterId) {
        // This also sets the shared key that getVoteCountFromCache reads, so call this check
        // before reading the count.
        key = startId + "_" + chapterId;
        if (userId == userIdCache && !mVoteMap.isEmpty() && (mVoteMap.containsKey(key))) {
            return true;
        }
        return false;
    }

    public int getVoteCountFromCache() {
        if (mVoteMap != null) {
            // Reads the count under the key left by the most recent putVoteCache or
            // checkVotedFromCache call.
            return mVoteMap.get(key);
        } else return 0;
    }

    public void deleteVoteCache(int startId, int chapterId) {
        String key_ = startId + "_" + chapterId;
        // Removing a key that is not present does nothing.
        if (mVoteMap != null && mVoteMap.containsKey(key_)) mVoteMap.remove(key_);
    }
}
