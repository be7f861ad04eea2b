/*
 * Names screens that MainViewModel's open-page event asks the UI to show.
 */
package com.ixvotix.apps.ui.home

enum class MainPage {
	SING_IN, MENU_PROFILE, SEARCH, NOTIFICATION_SETTING
}
