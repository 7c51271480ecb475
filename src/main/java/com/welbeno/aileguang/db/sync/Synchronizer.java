/*
 * Common entry point for the whole-database sync and each per-table sync.
 */
package com.welbeno.aileguang.db.sync;

import android.content.Context;

public interface Synchronizer {
    void sync(Context context);
}
