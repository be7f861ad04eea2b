/*
 * Abstract hook whose single method returns an Android database Cursor.
 */
package com.ixvotix.apps.adapter.customRunnable;

import android.database.Cursor;

public abstract class QueryRunnable
{
    public abstract Cursor query();
}
