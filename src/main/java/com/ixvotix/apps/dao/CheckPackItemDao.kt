/*
 * A plain mutable record of a pack id, access type and update date.
 */
package com.ixvotix.apps.dao

data class CheckPackItemDao(
   var packId: Int,
   var accessType: String,
   var dateUpdate: String
)
