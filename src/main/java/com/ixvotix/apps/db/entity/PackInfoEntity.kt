/*
 * Mutable holder for a pack row: ids default to -1, and the text fields and expiry default to
 * null.
 */
package com.ixvotix.apps.db.entity

import org.threeten.bp.OffsetDateTime

class PackInfoEntity {

    var uid: Int = -1

    var packId = -1

    var packHeaderInfo: String? = null
    var packInfo: String? = null

    var expireDate: OffsetDateTime? = null
}
