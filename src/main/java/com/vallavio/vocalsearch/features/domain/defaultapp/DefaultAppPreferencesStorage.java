/*
 * Declares two operations on stored default-app state: reset and query.
 */
package com.vallavio.vocalsearch.features.domain.defaultapp;

public interface DefaultAppPreferencesStorage {
    void resetDefaultApp();
    boolean isDefaultApp();
}
