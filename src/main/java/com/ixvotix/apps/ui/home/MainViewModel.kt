/*
 * Holds the home screen's state and one-shot events, which screens observe through read-only
 * LiveData while this view model emits from click handlers and loaders. Each event pairs a private
 * SingleLiveEvent or MutableLiveData with a public getter typed as LiveData, so only this class
 * can emit. The recently read chapter and the announcement bar flag are kept in SharedPreferences.
 * The app announcement is remote config JSON decoded with the injected Gson. Every emit uses
 * postValue, so these methods can be called off the main thread.
 */
package com.ixvotix.apps.ui.home

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics3.RemoteConfigManager
import app.common.PrefsHelper
import app.common.PrefsHelper.set
import app.common.SingleLiveEvent
import app.ui.AppAnnouncementManager
import com.ixvotix.apps.dao.announcement.AppAnnouncementCollectionDao
import com.ixvotix.apps.dao.announcement.AppAnnouncementItemDao
import com.ixvotix.apps.model.RecentReadChapterItemDao
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

class MainViewModel(private var gson: Gson, application: Application) :
	AndroidViewModel(application) {

	private val context: Context = application

	var isNetworkOnly = true

	private val prefs: SharedPreferences = PrefsHelper.defaultPrefs(application)

	/**
	 * Carries the chapter decoded by getRecentRead; nothing is posted when no chapter is stored.
	 */
	private val recentRead = SingleLiveEvent<RecentReadChapterItemDao>()
	val eventRecentRead: LiveData<RecentReadChapterItemDao>
		get() = recentRead

	/**
	 * Uses the same preference file and key that getRecentRead reads, so a later getRecentRead
	 * posts nothing.
	 */
	fun clearRecentRead() {
		context.getSharedPreferences("com.ixvotix.apps.novel.manager", Context.MODE_PRIVATE)
			.edit()
			.remove("com.ixvotix.apps.recent.read")
			.apply()
	}

	fun getRecentRead() {
		val sharedPreferences = context.getSharedPreferences(
			"com.ixvotix.apps.novel.manager",
			Context.MODE_PRIVATE
		)
		val data = sharedPreferences.getString("com.ixvotix.apps.recent.read", null)
		// A missing or empty string means no chapter was saved, so observers get no event.
		if (data != null && data.isNotEmpty()) {
			val dao = gson.fromJson(data, RecentReadChapterItemDao::class.java)
			recentRead.postValue(dao)
		}
	}

	private val openPage = SingleLiveEvent<MainPage>()
	val eventOpenPage: LiveData<MainPage>
		get() = openPage

	fun onProfileClicked() {
		openPage.postValue(MainPage.MENU_PROFILE)
	}

	fun onNotificationSettingClicked() {
		openPage.postValue(MainPage.NOTIFICATION_SETTING)
	}

	fun onSearchClicked() {
		openPage.postValue(MainPage.SEARCH)
	}

	/**
	 * Pairs the item to show with its announcement version; the item may be null if the JSON lacks
	 * it.
	 */
	private val showAnnouncement = SingleLiveEvent<Pair<AppAnnouncementItemDao?, Int>>()
	val eventShowAnnouncement: LiveData<Pair<AppAnnouncementItemDao?, Int>>
		get() = showAnnouncement

	/**
	 * Decodes the remote config JSON and lets AppAnnouncementManager decide from the version and
	 * its minimum and maximum bounds. Bad JSON or any other exception is only recorded to
	 * Crashlytics, so callers never see a failure.
	 */
	fun isShowAnnouncement() {
		try {
			val announcementManager = RemoteConfigManager.instance.getAppAnnouncement()
			val appAnnouncement =
				gson.fromJson(announcementManager, AppAnnouncementCollectionDao::class.java)
			appAnnouncement?.let {
				if (AppAnnouncementManager.instance.isShowDialogAnnouncement(
						it.announcementVersion,
						it.minimumVersion,
						it.maximumVersion
					)
				) {
					showAnnouncement.postValue(Pair(it.announcementItemDao, it.announcementVersion))
				}
			}
		} catch (e: Exception) {
			FirebaseCrashlytics.getInstance().recordException(e)
		}
	}

	private val navigateTo = SingleLiveEvent<Int>()
	val eventNavigateTo: LiveData<Int>
		get() = navigateTo

	fun eventNavigateTo(destination: HomeDestination) {
		navigateTo.postValue(destination.id)
	}

	/**
	 * A plain MutableLiveData keeps its last Unit, so an observer that starts later still receives
	 * it.
	 */
	private val returnToTopPage = MutableLiveData<Unit>()
	val eventReturnToTopPage: LiveData<Unit>
		get() = returnToTopPage

	fun onBackToTopPage() {
		returnToTopPage.postValue(Unit)
	}


	// Novel update
	fun isShowNovelUpdateAnnouncement(): Boolean = prefs.getBoolean("show.announcement.bar", false)

	/**
	 * Sets the flag read by isShowNovelUpdateAnnouncement to true, making the bar show again.
	 */
	fun resetNovelUpdateAnnouncement() {
		prefs.set("show.announcement.bar", true)
	}

	/**
	 * Sets the flag to false, so isShowNovelUpdateAnnouncement returns false until a reset.
	 */
	fun setNovelUpdateAnnouncement() {
		prefs.set("show.announcement.bar", false)
	}


}
