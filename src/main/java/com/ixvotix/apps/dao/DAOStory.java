/*
 * Represents one story's metadata read from a JSON object: ids, categories, view, comment, vote
 * and rating counts, status flags, tags, author text and two dates. The JsonWrapper constructor
 * fills most fields and keeps the raw JSON text, which toMyJSON turns back into a wrapper. Email,
 * table number, voiz counts, banner, consent, newdesign and url fields are not filled by that
 * constructor. Getters expose the fields, with a string flag choosing among view and comment
 * counts.
 */
package com.ixvotix.apps.dao;

import com.ixvotix.DDAL.dao.BaseDao;
import app.util.JsonWrapper;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DAOStory extends BaseDao {

	// FIELD
	@SerializedName("id")
	public int id;

	@SerializedName("user_id")
	public int userId;

	/**
	 * mc and sc hold the main and sub category ids; their titles sit in mcTitle and scTitle, which
	 * toString prints.
	 */
	@SerializedName("category_main")
	public int mc;

	@SerializedName("category_main_title")
	public String mcTitle;

	@SerializedName("category_sub")
	public int sc;

	@SerializedName("category_sub_title")
	public String scTitle;

	@SerializedName("thumb")
	public String thumb;

	@SerializedName("chapter")
	public int chapter;

	@SerializedName("view_day")
	public int viewDay;

	@SerializedName("view_month")
	public int viewMonth;

	@SerializedName("view_all")
	public int viewAll;

	@SerializedName("comment")
	public int comment;

	/**
	 * Read from comment_all; getComment("withSub") returns it.
	 */
	@SerializedName("comment_all")
	public int commentWithSub;

	@SerializedName("type")
	public String type;

	@SerializedName("is_end")
	public boolean isEnd;

	@SerializedName("isban")
	public boolean isBan;

	@SerializedName("islock")
	public boolean isLock;

	@SerializedName("published")
	public boolean published;

	@SerializedName("tags")
	public String[] tags;

	@SerializedName("vote")
	public int vote;

	@SerializedName("vote_all")
	public int voteAll;

	@SerializedName("rating")
	public double rating;

	@SerializedName("rating_all")
	public double ratingAll;

	@SerializedName("favorite")
	public int favorite;

	@SerializedName("allow_comment")
	public boolean allowComment;

	@SerializedName("review_score")
	public int reviewScore;

	@SerializedName("writer_role")
	public String writerRole;

	@SerializedName("writer")
	public String writer;

	@SerializedName("username")
	public String username;

	@SerializedName("title")
	public String title;

	@SerializedName("description")
	public String desc;

	@SerializedName("last_update")
	public java.util.Date lastUpdate;

	@SerializedName("submit_date")
	public java.util.Date submitDate;

	@SerializedName("table_no")
	public int table_no;

	@SerializedName("email")
	public String email;

	@SerializedName("email_show")
	public String emailShow;

	@SerializedName("voiz_all")
	public int voiz_all;

	@SerializedName("voiz_month")
	public int voiz_month;

	@SerializedName("voiz_win")
	public int voiz_win;

	@SerializedName("banner")
	public boolean banner;
	
	@SerializedName("consent")
	public int consent;
	
	@SerializedName("newdesign")
	public boolean newdesign;
	
	@SerializedName("url")
	public String url;
	
	@SerializedName("url_text")
	public String url_text;
	
	/**
	 * Raw JSON text this instance was built from; it has no annotation, and it is null after the
	 * no-argument constructor.
	 */
	String jsonData;

	// CONSTRUCTOR
	public DAOStory () {
		super();
	}

	public DAOStory (JsonWrapper data) {

		super();
		// Keeping the raw text lets toMyJSON rebuild a wrapper that still holds every key,
		// including keys this class does not map.
		this.jsonData = data.toString();
		// Each Integer or Boolean result is unboxed into a primitive field, so a get that returns
		// null here throws NullPointerException and the constructor stops.
		this.id       = data.get("id",               Integer.class);
		this.userId   = data.get("user_id",          Integer.class);
		this.mc       = data.get("category_main",    Integer.class);
		this.mcTitle  = data.get("category_main_title", String.class);
		this.sc       = data.get("category_sub",     Integer.class);
		this.scTitle  = data.get("category_sub_title",  String.class);
		this.thumb    = data.get("thumb",              String.class);
		this.chapter  = data.get("chapter",         Integer.class);
		this.viewDay  = data.get("view_day",        Integer.class);
		this.viewMonth= data.get("view_month",      Integer.class);
		this.viewAll  = data.get("view_all",        Integer.class);
		this.comment  = data.get("comment",         Integer.class);
		this.commentWithSub = data.get("comment_all", Integer.class);
		this.type     = data.get("type",               String.class);
		this.isEnd    = data.get("is_end",             Boolean.class);
		this.isBan    = data.get("isban",              Boolean.class);
		this.isLock   = data.get("islock",             Boolean.class);
		this.published= data.get("published",          Boolean.class);
		this.tags     = data.getArr("tags", String[].class);
		this.vote     = data.get("vote",               Integer.class);
		// vote_all is read as a Long and capped before the cast, so 3000000000 becomes 2147483647
		// instead of wrapping to a negative int.
		this.voteAll  = (int)Math.min(data.get("vote_all", Long.class), Integer.MAX_VALUE);
		// The rating is read as an Integer and widened to double, so 4 is stored as 4.0.
		this.rating   = data.get("rating",             Integer.class);
		// ratingAll is read from the rating_sum key, while its annotation names rating_all.
		this.ratingAll= data.get("rating_sum",         Integer.class);
		this.favorite = data.get("favorite",           Integer.class);
		this.allowComment = data.get("allow_comment",  Boolean.class);
		this.reviewScore  = data.get("review_score",   Integer.class);
		// The third argument, owner, is the default passed to get for writer_role.
		this.writerRole   = data.get("writer_role",    String.class, "owner");

		// These reads share one try, so a failure stops the rest of them but not the date parsing
		// below; if title throws, title and desc stay null while writer and username keep their
		// values.
		try {
			this.writer   = data.get("writer",             String.class);
			this.username = data.get("username",           String.class);
			this.title    = data.get("title",              String.class);
			this.desc     = data.get("description",        String.class);
		} catch (Exception e) { e.printStackTrace(); }

		try {

			// The pattern expects a date, a literal T, a time and a zone offset such as +0700; a
			// null string or text that does not match makes parse throw.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			this.lastUpdate = format.parse(data.get("last_update", String.class));

		} catch (Exception e) {
			// Any exception while reading or parsing sets the current time, so lastUpdate is not
			// left null after this constructor.
			this.lastUpdate = new Date();
		}

		try {

			// Same pattern and the same current-time fallback as last_update.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			this.submitDate = format.parse(data.get("submit_date", String.class));
			
		} catch (Exception e) {
			this.submitDate = new Date();
		}

	}

	// GETTER
	public int   getId			() { return this.id; }
	public int   getUserId		() { return this.userId; }
	public String getWriter     () { return this.writer; }
	public String getUsername   () { return this.username; }
	public String getTitle		() { return this.title; }
	public String getDesc       () { return this.desc; }
	public int   getMc          () { return this.mc; }
	public int   getSc          () { return this.sc; }
	public String getMcTitle    () { return this.mcTitle; }
	public String getScTitle    () { return this.scTitle; }
	public String getThumb      () { return this.thumb; }
	public int   getChapter		() { return this.chapter; }
	/**
	 * "all" matches neither branch below, so this returns viewAll.
	 */
	public int   getView		() { return this.getView("all"); }
	public int   getView		(String flag) { 
		// Matching ignores case, so "Day" and "DAY" return viewDay; any other flag returns
		// viewAll, and a null flag throws NullPointerException.
		if (flag.equalsIgnoreCase("day")) return this.viewDay;
		else if (flag.equalsIgnoreCase("month")) return this.viewMonth;
		else return this.viewAll; 
	}

	public int   getComment		() { return this.getComment("all"); }
	public int   getComment		(String flag) {
		// Only "withSub", in any case, selects commentWithSub; "all" and every other flag return
		// comment.
		if (flag.equalsIgnoreCase("withSub")) return this.commentWithSub;
		else return this.comment;
	}

	public String getWriterRole () { return this.writerRole; }

	public Calendar getLastUpdate () {
		// A new Calendar is built on each call from the stored Date; after the no-argument
		// constructor lastUpdate is null unless set some other way, and setTime then throws
		// NullPointerException.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(this.lastUpdate);
		return calendar;
	}

	public Calendar getSubmitDate () {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(this.submitDate);
		return calendar;
	}

	/**
	 * Only the exact string story_short gives STORY_SHORT; any other value gives STORY_LONG, and a
	 * null type throws NullPointerException.
	 */
	public StoryType getType 	 () { return this.type.equals("story_short") ? StoryType.STORY_SHORT : StoryType.STORY_LONG; }

	/**
	 * The inverse of the isban flag: true means the story is not banned.
	 */
	public boolean status      () { return !this.isBan; }
	public boolean isLock	   () { return this.isLock; }
	public boolean isEnd	   () { return this.isEnd; }
	public boolean isPublished () { return this.published; }

	public String[] getTags		() { return this.tags; }

	public int getVote          () { return this.vote; }
	public int getVoteAll       () { return this.voteAll; }
	public double getRating     () { return this.rating; }
	public double getRatingAll  () { return this.ratingAll; }

	public int getTableNo       () { return this.table_no; }
	public int getFavorite      () { return this.favorite; }

	public String  getEmail      () { return this.email; }
	public String  getEmailShow  () { return this.emailShow;}
	
	public boolean allowComment () { return this.allowComment; }
	public int   getReviewScore	() { return this.reviewScore; }

	public int   getVoizAll		() { return this.voiz_all; }
	public int   getVoizMonth	() { return this.voiz_month; }
	public int   getVoizWin		() { return this.voiz_win; }

	public boolean isBanner		() { return this.banner; }
	public int getConsent		() { return this.consent; }
	public boolean isNewdesign	() { return this.newdesign; }	
	public String getUrl		() { return this.url; }
	public String getUrlText	() { return this.url_text; }
	
	// METHOD
	@Override
	public String toString () { return "DAOStory[id: "+this.id+", "+"title: "+this.title+", "+"writer: "+this.writer+", "+"("+this.mcTitle+","+this.scTitle+")"+"]"; }
	/**
	 * Builds a new wrapper from the stored text on each call; after the no-argument constructor
	 * that text is null.
	 */
	public JsonWrapper toMyJSON () { return new JsonWrapper(this.jsonData); }

	public enum StoryType {
		STORY_LONG, STORY_SHORT
	}


}
