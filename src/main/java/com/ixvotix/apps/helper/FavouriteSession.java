/*
 * Keeps the user's favourite stories in two groups, "update" and "list". Each group maps a story
 * id string to that story's JSON text inside a FavouriteStructure, stored in DDUserStorage under
 * "favourite-novel". save, saveList and saveUpdate rebuild groups from server JSON, stamp the
 * current time and clear the change flag. The add, remove and unUpdate methods change the object
 * returned by load without calling put again, and set the change flag. isTimeForUpdate tells
 * callers when the stored snapshot is older than five minutes.
 */
package com.ixvotix.apps.helper;

import app.util.JsonWrapper;
import com.ixvotix.DDAL.model.DDUserStorage;
import com.ixvotix.apps.struct.FavouriteStructure;

import java.util.HashMap;
import java.util.Hashtable;
import app.ui.DateUtils;

public class FavouriteSession {
    private static FavouriteSession instance = null;

    public static FavouriteSession getInstance() {
        if (instance == null) {
            FavouriteSession.instance = new FavouriteSession();
        }

        return FavouriteSession.instance;
    }

    public static final String NAMESPACE = "favourite-novel";

    /**
     * The same five minutes appear as a literal in isTimeForUpdate.
     */
    public final static int CLEAR_MINUTE = 5;
    public final static String IS_FAVOURITE_CHANGE = "favourite-changed";

    /**
     * Builds an Integer-keyed table from both arrays. The "list" entries are added second, so they
     * replace "update" entries with the same id. Both keys must be present in the input JSON.
     */
    public static Hashtable<Integer, String> getSessionObject(JsonWrapper fav) {
        JsonWrapper updateArray = fav.get("update");
        JsonWrapper listArray = fav.get("list");

        Hashtable<Integer, String> result = new Hashtable<Integer, String>();

        int i = 0, l = updateArray.length();
        for (; i < l; i++) {
            JsonWrapper storyMyJSON = updateArray.get(i);
            result.put(storyMyJSON.get("id", Integer.class), storyMyJSON.toString());
        }

        i = 0;
        l = listArray.length();
        for (; i < l; i++) {
            JsonWrapper storyMyJSON = listArray.get(i);
            result.put(storyMyJSON.get("id", Integer.class), storyMyJSON.toString());
        }

        return result;
    }

    /**
     * เช็ค storyID ว่ามี key หรือยัง
     *
     * @param storyID
     * @param favouriteInfo
     * @return Boolean
     */
    public static boolean isKeyExist(final Integer storyID, final Hashtable<Integer, String> favouriteInfo) {
        return !(!favouriteInfo.containsKey(storyID) || favouriteInfo.get(storyID) == null);
    }

    public void noticeChange() {
        if (load() != null) load().setIsChange(true);
    }

    public void removeChange() {
        if (load() != null) load().setIsChange(false);
    }

    public boolean isChange() {
        if (load() != null)
            return load().isChange();
        else
            return false;
    }

    /**
     * Replaces both groups at once. The counts come from the array lengths, and the timestamp is
     * set to now.
     */
    public void save(JsonWrapper favourites) {
        JsonWrapper updatedInfo = favourites.get("update");
        JsonWrapper listedInfo = favourites.get("list");

        HashMap<String, String> updatedInfoTable = getIDMappingContent(updatedInfo);
        HashMap<String, String> listedInfoTable = getIDMappingContent(listedInfo);
        FavouriteStructure fav = new FavouriteStructure();
        fav.setUpdatedInfo(updatedInfoTable);
        fav.setListedInfo(listedInfoTable);
        fav.setCountUpdated(updatedInfo.length());
        fav.setCountListed(listedInfo.length());
        fav.setIsChange(false);
        fav.setTimeMarked(DateUtils.timeMilisToCalendar(DateUtils.numericNow()));
        DDUserStorage.getInstance().put(NAMESPACE, fav);
    }

    /**
     * Replaces only the listed group and keeps the stored update group. If nothing is stored yet,
     * it starts from an empty structure.
     */
    public void saveList(JsonWrapper myJSONListed) {
        FavouriteStructure fav = load();
        if (fav == null) {
            fav = new FavouriteStructure();
        }
        HashMap<String, String> resultHash = getIDMappingContent(myJSONListed);
        Printer.log("Hello2", resultHash == null);
        fav.setListedInfo(resultHash);
        fav.setCountListed(myJSONListed.length());
        fav.setIsChange(false);
        fav.setTimeMarked(DateUtils.timeMilisToCalendar(DateUtils.numericNow()));
        DDUserStorage.getInstance().put(NAMESPACE, fav);
    }

    public void saveUpdate(JsonWrapper myJSONUpdated) {
        FavouriteStructure fav = load();
        if (fav == null) {
            fav = new FavouriteStructure();
        }
        HashMap<String, String> resultHash = getIDMappingContent(myJSONUpdated);
        Printer.log("Hello1", resultHash == null);
        fav.setUpdatedInfo(resultHash);
        fav.setCountUpdated(myJSONUpdated.length());
        fav.setIsChange(false);
        fav.setTimeMarked(DateUtils.timeMilisToCalendar(DateUtils.numericNow()));
        DDUserStorage.getInstance().put(NAMESPACE, fav);
    }

    /**
     * โหลดข้อมูล favourite ที่บันทึกไว้
     *
     * @return FavouriteStructure
     */
    public FavouriteStructure load() {
        // Returns null when nothing has been stored under the namespace. Callers below treat that
        // as "no favourites yet".
        return (FavouriteStructure) DDUserStorage.getInstance().get(NAMESPACE);
    }

    /**
     * return object MyJSON of updated favourite info
     *
     * @return MyJSON[]
     */
    public JsonWrapper[] loadUpdated() {
        FavouriteStructure fav = load();
        if (fav == null) return null;
        // The array order follows HashMap iteration order, not the order the server sent.
        return mappedObjectToMyJSONArray(fav.getUpdatedInfo());
    }

    /**
     * return object MyJSON of listed favourite info
     *
     * @return MyJSON[]
     */
    public JsonWrapper[] loadListed() {
        FavouriteStructure fav = load();
        if (fav == null) return null;
        return mappedObjectToMyJSONArray(fav.getListedInfo());
    }

    /**
     * ตรวจสอบว่ามี storyID อยู่ใน Favourite แล้วหรือยัง
     *
     * @param storyID
     * @return
     */
    public boolean isIDExist(int storyID) {
        FavouriteStructure fav = load();
        if (fav == null) return false;
        // Both groups are keyed by the id's decimal string, so the int is converted before the
        // lookup.
        return (fav.getUpdatedInfo().containsKey(String.valueOf(storyID)) || fav.getListedInfo().containsKey(String.valueOf(storyID))) ? true : false;
    }

    /**
     * Does nothing until one of the save methods has stored a structure. Otherwise it increments
     * the update count and marks a change.
     */
    public void addUpdate(JsonWrapper myJSONObject) {
        FavouriteStructure fav = load();
        if (fav == null) return;
        fav.getUpdatedInfo().put(myJSONObject.get("id", Integer.class).toString(), myJSONObject.toString());
        fav.setCountUpdated(fav.getCountUpdated() + 1);
        fav.setIsChange(true);
    }

    public void addListed(JsonWrapper myJSONObject) {
        FavouriteStructure fav = load();
        if (fav == null) return;
        fav.getListedInfo().put(myJSONObject.get("id", Integer.class).toString(), myJSONObject.toString());
        fav.setCountListed(fav.getCountListed() + 1);
        fav.setIsChange(true);
    }

    /**
     * Returns the removed story as JSON, or null if the id is not in the update group. The count
     * drops only when an entry was actually removed.
     */
    public JsonWrapper removeUpdate(int storyID) {
        FavouriteStructure fav = load();
        if (fav == null) return null;
        String sID = String.valueOf(storyID);
        String msg = fav.getUpdatedInfo().get(sID);
        if (msg == null) return null;
        fav.getUpdatedInfo().remove(sID);
        fav.setIsChange(true);
        fav.setCountUpdated(fav.getCountUpdated() - 1);
        return new JsonWrapper(msg);
    }

    public JsonWrapper removeListed(int storyID) {
        FavouriteStructure fav = load();
        if (fav == null) return null;
        String sID = String.valueOf(storyID);
        String msg = fav.getListedInfo().get(sID);
        if (msg == null) return null;
        fav.getListedInfo().remove(sID);
        fav.setIsChange(true);
        fav.setCountListed(fav.getCountListed() - 1);
        return new JsonWrapper(msg);
    }

    public JsonWrapper getUpdate(int storyID) {
        FavouriteStructure fav = load();
        if (fav == null) return null;
        String sID = String.valueOf(storyID);
        String msg = fav.getUpdatedInfo().get(sID);
        if (msg == null) return null;
        return new JsonWrapper(msg);
    }

    public JsonWrapper getListed(int storyID) {
        FavouriteStructure fav = load();
        if (fav == null) return null;
        String sID = String.valueOf(storyID);
        String msg = fav.getListedInfo().get(sID);
        if (msg == null) return null;
        return new JsonWrapper(msg);
    }

    /**
     * Moves one story from the update group to the listed group, adjusting both counters through
     * removeUpdate and addListed. If the id is not in the update group it returns false but still
     * sets the change flag.
     */
    public boolean unUpdate(int storyID) {
        FavouriteStructure fav = load();
        if (fav == null) return false;
        JsonWrapper msg = removeUpdate(storyID);
        if (msg != null) {
            addListed(msg);
            return true;
        } else {
            fav.setIsChange(true);
            return false;
        }
    }

    public void unUpdateAll() {
        FavouriteStructure fav = load();
        if (fav == null) return;

        // The keys are copied to an array first because unUpdate removes entries from this same
        // map. Looping over keySet directly while removing would throw
        // ConcurrentModificationException.
        Object[] keys = fav.getUpdatedInfo().keySet().toArray();

        for (int i = 0; i < keys.length; i++) {
            unUpdate(Integer.parseInt((String) keys[i]));
        }
        fav.setIsChange(true);
    }

    /**
     * Sums the stored counters, not the current map sizes.
     */
    public int countAll() {
        FavouriteStructure fav = load();
        if (load() == null) return 0;
        return fav.getCountUpdated() + fav.getCountListed();
    }

    public int countUpdate() {
        if (load() == null) return 0;
        return load().getCountUpdated();
    }

    public int countListed() {
        if (load() == null) return 0;
        return load().getCountListed();
    }

    /**
     * return myjson ทั้งหมดที่เป็น favourite
     */
    private JsonWrapper[] mappedObjectToMyJSONArray(HashMap<String, String> data) {
        // Parses each stored JSON string back into a wrapper. An empty map gives an empty array.
        Object mapListObj[] = data.values().toArray();
        JsonWrapper[] resultObj = new JsonWrapper[mapListObj.length];
        for (int j = 0; j < mapListObj.length; j++) {
            resultObj[j] = new JsonWrapper((String) mapListObj[j]);
        }
        return resultObj;
    }

    /**
     * Keys are the "id" field as a string, so id 123 becomes "123". A later story with the same id
     * replaces an earlier one.
     */
    private HashMap<String, String> getIDMappingContent(final JsonWrapper listStory) {
        int len = listStory.length();
        HashMap<String, String> resultHash = new HashMap<String, String>();
        for (int i = 0; i < len; i++) {
            JsonWrapper singleStory = listStory.get(i);
            resultHash.put(singleStory.get("id", Integer.class).toString(), singleStory.toString());
        }
        return resultHash;
    }

    /**
     * Returns true when nothing is stored or the snapshot is older than five minutes. Example:
     * marked 200000 ms ago gives diff 200000, which is within 300000, so the result is false.
     * Marked 300001 ms ago gives true.
     */
    public boolean isTimeForUpdate() {
        FavouriteStructure favouriteStructure = getInstance().load();
        boolean isForce = true;
        if (favouriteStructure != null) {
            Long timeMarkedMilis = favouriteStructure.getTimeMarked().getTimeInMillis();
            Long diff = DateUtils.numericNow() - timeMarkedMilis;
            long diffMung;

            diffMung = 5l * 60l * 1000l;

            isForce = (diffMung >= diff) ? false : true;
        }
        return isForce;
    }
}
