/*
 * Returns a constant, fully qualified view-model class name as a string.
 */
package com.ixvotix.apps.ui.daldaLio;

public final class DaldaLioViewModelClassName2 {
  public static String provide() {
    return "com.ixvotix.apps.ui.daldaLio.DaldaLioProductListViewModel";
  }
}
