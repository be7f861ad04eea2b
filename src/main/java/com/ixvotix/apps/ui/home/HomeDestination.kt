/*
 * Maps each home tab to the navigation destination id that MainViewModel posts on its navigate
 * event.
 */
package com.ixvotix.apps.ui.home

import com.ixvotix.apps.R

enum class HomeDestination(val id: Int) {
	FEATURED(R.id.featuredFragment),
	NOVEL_LIST(R.id.novelListFragment),
	STORE(R.id.novelStoreFragment),
	BOOKSHELF(R.id.bookshelfFragment),
	NOTIFICATION(R.id.mainNotiFragment)
}
