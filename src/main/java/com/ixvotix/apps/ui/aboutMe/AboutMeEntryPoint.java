/*
 * Empty final class with no members or behaviour of its own.
 */
package com.ixvotix.apps.ui.aboutMe;

public final class AboutMeEntryPoint {
}
