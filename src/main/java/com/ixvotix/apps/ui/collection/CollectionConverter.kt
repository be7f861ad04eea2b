/*
 * Declares an empty class with no members, state or behavior.
 */
package com.ixvotix.apps.ui.collection

class CollectionConverter {


}
