/*
 * Defines integer codes grouped by hundreds: 1xx permissions and gallery, 2xx collection, 3xx
 * login, 4xx favorite, 5xx shop, 600 login request.
 */
package com.ixvotix.apps.helper

class RequestCode {

    companion object {
        const val WRITE_PERMISSION: Int = 101
        const val READ_EXTERNAL_STORAGE: Int = 102
        const val IMAGE_GALLERY: Int = 103

        //Collection
        const val ACTIVITY_RESULT_TABLE_CONTENT: Int = 201
        const val ACTIVITY_RESULT_EDIT_COLLECTION: Int = 202
        const val ACTIVITY_RESULT_COLLECTION_DETAIL: Int = 203
        const val ACTIVITY_RESULT_CREATE_COLLECTION: Int = 204

        const val ACTIVITY_RESULT_DEFAULT: Int = 400
        const val ACTIVITY_RESULT_EDIT_FAVORITE: Int = 401
        const val ACTIVITY_RESULT_FAVORITE: Int = 402

        //Login
        const val ACTIVITY_RESULT_LOGIN : Int = 301

        //Shop
        const val ACTIVITY_RESULT_PURCHASE_PACK : Int = 501

        /**
         * This must differ from ACTIVITY_RESULT_LOGIN (301) and from every other code here, so a
         * handler that switches on the value can tell them apart.
         */
        const val REQUEST_LOGIN : Int = 600
    }

}
