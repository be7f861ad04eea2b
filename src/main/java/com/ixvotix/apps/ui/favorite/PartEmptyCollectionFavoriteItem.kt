/*
 * Declares an empty marker type with no members.
 */
package com.ixvotix.apps.ui.favorite

class PartEmptyCollectionFavoriteItem
