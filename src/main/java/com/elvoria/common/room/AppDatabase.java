/*
 * Room database holding only the download_media table at schema version 1. getInstance builds it
 * lazily with double-checked locking, so every caller shares one instance. The builder takes its
 * context from SDKContext, so SDKContext.init must have run before the first call.
 */
package com.elvoria.common.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elvoria.common.framework.SDKContext;
import com.elvoria.common.room.dao.DownloadMediaDao;
import com.elvoria.common.room.entity.DownloadMedia;

/**
 * The SDK's database, built once on SDKContext's application context.
 */
@Database(entities = {DownloadMedia.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // volatile, so a thread that sees a non-null value also sees the fully built database.
    private static volatile AppDatabase sInstance;

    public static AppDatabase getInstance() {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each building a database.
                    sInstance = Room.databaseBuilder(SDKContext.getInstance().getContext(),
                            AppDatabase.class, "elvoria_sdk.db").build();
                }
            }
        }
        return sInstance;
    }

    public abstract DownloadMediaDao getDownloadMediaDao();
}
