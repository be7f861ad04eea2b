/*
 * Holds one novel's header record as read from JSON and converts it to and from JSON text with
 * Gson. Each field carries a SerializedName giving its JSON key, so Gson matches keys to fields by
 * those names rather than by the Java names. The static helpers each create a new Gson: one parses
 * a JSON array into a list, one parses a single object, and one writes an instance back out. The
 * getters and setters only read and write fields, with no checks, so a record holds whatever the
 * JSON or a caller put there.
 */
package com.ixvotix.apps.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Keys missing from the input leave their fields at Java defaults (0, false or null), because Gson
 * fills only the keys it finds; keys in the input with no matching field are ignored. Changing a
 * SerializedName value changes which key is read and written.
 */
public class NovelHeaderDao {

    /**
     * Integer fields need whole JSON numbers within int range; a value such as 4.5 or a
     * non-numeric string makes Gson throw while parsing.
     */
    @SerializedName("category_main")
    private int categoryMain;
    @SerializedName("category_main_title")
    private String categoryMainTitle;
    @SerializedName("category_sub")
    private int categorySub;
    @SerializedName("category_sub_title")
    private String categorySubTitle;
    @SerializedName("chapter")
    private int chapter;
    @SerializedName("comment")
    private int comment;
    @SerializedName("comment_all")
    private int commentAll;
    @SerializedName("description")
    private String description;
    @SerializedName("favorite")
    private int favorite;
    @SerializedName("id")
    private int id;
    /**
     * Gson reads and writes this field directly through its key is_end, so the accessor name
     * isIsEnd plays no part in the JSON.
     */
    @SerializedName("is_end")
    private boolean isEnd;
    /**
     * This field and submitDate keep the raw strings from the JSON; nothing here parses them as
     * dates or checks their format.
     */
    @SerializedName("last_update")
    private String lastUpdate;
    @SerializedName("published")
    private boolean published;
    @SerializedName("rating")
    private int rating;
    @SerializedName("rating_sum")
    private int ratingSum;
    @SerializedName("review_score")
    private int reviewScore;
    @SerializedName("submit_date")
    private String submitDate;
    /**
     * Declared with a wildcard, so Gson has no element type to use: JSON strings arrive as String,
     * numbers as Double, and nested objects as maps.
     */
    @SerializedName("tags")
    private List<?> tags;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("username")
    private String username;
    @SerializedName("view_all")
    private int viewAll;
    @SerializedName("view_day")
    private int viewDay;
    @SerializedName("view_month")
    private int viewMonth;
    @SerializedName("vote")
    private int vote;
    @SerializedName("vote_all")
    private int voteAll;
    @SerializedName("writer")
    private String writer;
    @SerializedName("allow_comment")
    private boolean allowComment;
    @SerializedName("consent")
    private String consent;
    @SerializedName("isban")
    private boolean isban;
    @SerializedName("isban_forever")
    private boolean isbanForever;
    @SerializedName("isban_in_chapter")
    private boolean isbanInChapter;
    @SerializedName("islock")
    private boolean islock;
    @SerializedName("isbad")
    private boolean isbad;

    /**
     * Gson creates instances through this no-argument constructor and then sets only the fields it
     * finds in the JSON.
     */
    public NovelHeaderDao() {
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson builds
     * NovelHeaderDao objects; with a plain List type the elements would come back as maps. Null or
     * empty input returns null instead of an empty list, and malformed JSON throws
     * JsonSyntaxException. For input [{"id":7}] the result is a one-element list whose id is 7 and
     * whose other ints are 0.
     */
    public static List<NovelHeaderDao> arrayNovelHeaderDaoFromData(String jsonString) {
        Type listType = new TypeToken<ArrayList<NovelHeaderDao>>() {
        }.getType();

        Gson gson = new Gson();
        return gson.fromJson(jsonString, listType);
    }

    /**
     * Gson leaves out null fields by default, so a freshly constructed instance writes every int
     * and boolean key (as 0 or false) but no title, tags or other String and List keys.
     */
    public static String getJson(NovelHeaderDao obj) {
        return new Gson().toJson(obj);
    }

    /**
     * Expects a single JSON object; passing the array form accepted by arrayNovelHeaderDaoFromData
     * makes Gson throw.
     */
    public static NovelHeaderDao objectFromData(String str) {
        return new Gson().fromJson(str, NovelHeaderDao.class);
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    public void setAllowComment(boolean allowComment) {
        this.allowComment = allowComment;
    }

    public int getCategoryMain() {
        return categoryMain;
    }

    public void setCategoryMain(int categoryMain) {
        this.categoryMain = categoryMain;
    }

    public String getCategoryMainTitle() {
        return categoryMainTitle;
    }

    public void setCategoryMainTitle(String categoryMainTitle) {
        this.categoryMainTitle = categoryMainTitle;
    }

    public int getCategorySub() {
        return categorySub;
    }

    public void setCategorySub(int categorySub) {
        this.categorySub = categorySub;
    }

    public String getCategorySubTitle() {
        return categorySubTitle;
    }

    public void setCategorySubTitle(String categorySubTitle) {
        this.categorySubTitle = categorySubTitle;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getCommentAll() {
        return commentAll;
    }

    public void setCommentAll(int commentAll) {
        this.commentAll = commentAll;
    }

    public String getConsent() {
        return consent;
    }

    public void setConsent(String consent) {
        this.consent = consent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public boolean isIsban() {
        return isban;
    }

    public void setIsban(boolean isban) {
        this.isban = isban;
    }

    public boolean isIsbanForever() {
        return isbanForever;
    }

    public void setIsbanForever(boolean isbanForever) {
        this.isbanForever = isbanForever;
    }

    public boolean isIsbanInChapter() {
        return isbanInChapter;
    }

    public void setIsbanInChapter(boolean isbanInChapter) {
        this.isbanInChapter = isbanInChapter;
    }

    public boolean isIslock() {
        return islock;
    }

    public void setIslock(boolean islock) {
        this.islock = islock;
    }

    public boolean isIsbad() {
        return isbad;
    }

    public void setIsbad(boolean isbad) {
        this.isbad = isbad;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getRatingSum() {
        return ratingSum;
    }

    public void setRatingSum(int ratingSum) {
        this.ratingSum = ratingSum;
    }

    public int getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(int reviewScore) {
        this.reviewScore = reviewScore;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this object and in later
     * getJson output.
     */
    public List<?> getTags() {
        return tags;
    }

    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getViewAll() {
        return viewAll;
    }

    public void setViewAll(int viewAll) {
        this.viewAll = viewAll;
    }

    public int getViewDay() {
        return viewDay;
    }

    public void setViewDay(int viewDay) {
        this.viewDay = viewDay;
    }

    public int getViewMonth() {
        return viewMonth;
    }

    public void setViewMonth(int viewMonth) {
        this.viewMonth = viewMonth;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public int getVoteAll() {
        return voteAll;
    }

    public void setVoteAll(int voteAll) {
        this.voteAll = voteAll;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }
}
