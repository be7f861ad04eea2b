/*
 * Declares an empty class in the story model package, with no fields or methods.
 */
package com.ixvotix.apps.data.model.story

class `ReviewItemDao$$ExternalSyntheticBackport0`
