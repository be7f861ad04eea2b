package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName as c_2

/**
 * voted is non-nullable and has no default, unlike GenericRequestResponse's booleans.
 */
data class Member(
    @c_2("voted") val voted: Boolean
)
