package com.ixvotix.apps.dao

import kl.c_2

/**
 * voted is non-nullable and has no default, unlike GenericRequestResponse's booleans.
 */
data class Member(
    @c_2("voted") val voted: Boolean
)
