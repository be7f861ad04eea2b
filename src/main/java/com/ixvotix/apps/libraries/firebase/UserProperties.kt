/*
 * Declares an empty singleton object that has no members.
 */
package com.ixvotix.apps.libraries.firebase

object UserProperties {

}
