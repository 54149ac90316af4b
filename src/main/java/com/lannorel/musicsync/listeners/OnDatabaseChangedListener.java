package com.lannorel.musicsync.listeners;

/**
 * Told by the recorder when the list of saved recordings changes.
 */
public interface OnDatabaseChangedListener {
    void onNewDatabaseEntryAdded();

    void onDatabaseEntryDeleted(int pos);

    void onDatabaseEntryRenamed();
}
