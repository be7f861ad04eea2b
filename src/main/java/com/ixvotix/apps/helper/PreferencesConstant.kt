package com.ixvotix.apps.helper

class PreferencesConstant {

    companion object {
        /**
         * Every key shares the com.ixvotix.apps prefix; new keys should follow the same form.
         */
        const val PREF_COLLECTION: String = "com.ixvotix.apps.PREF_COLLECTION"
        const val PREF_COLLECTION_SORT_SETTING: String = "com.ixvotix.apps.PREF_COLLECTION_SORT_SETTING"
        const val PREF_COLLECTION_VIEW_SETTING: String = "com.ixvotix.apps.PREF_COLLECTION_VIEW_SETTING"
        const val PREF_FAVORITE: String = "com.ixvotix.apps.PREF_FAVORITE"
        const val PREF_FAVORITE_VIEW_SETTING: String = "com.ixvotix.apps.PREF_FAVORITE_VIEW_SETTING"
    }

}
