package com.ixvotix.DDAL.helpers;

/**
 * Marks an API whose requests can run for the signed-in member.
 */
public interface Loginable {
}
