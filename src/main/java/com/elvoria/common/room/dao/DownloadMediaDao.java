/*
 * Room DAO over download_media. It inserts or replaces, updates and deletes by entity, and queries
 * all rows, the rows of one ad type, the installed rows and one row's install count.
 */
package com.elvoria.common.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elvoria.common.room.entity.DownloadMedia;

import java.util.List;

@Dao
public interface DownloadMediaDao {
    /**
     * A row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(DownloadMedia element);

    @Query("SELECT * FROM download_media")
    List<DownloadMedia> getAllDownloadMedia();

    /**
     * Returns an empty list, not null, when no row has that ad type.
     */
    @Query("SELECT * FROM download_media WHERE adType = :adType")
    List<DownloadMedia> getDownloadMediaByADType(int adType);

    /**
     * 0 when no row has that id.
     */
    @Query("SELECT installCounts FROM download_media WHERE id = :id")
    int getDownloadMediaInstallCounts(String id);

    @Delete
    void deleteDownloadMedia(DownloadMedia element);

    /**
     * The installed items.
     */
    @Query("SELECT * FROM download_media WHERE install = 1")
    List<DownloadMedia> getDownloadMediaByInstall();

    /**
     * The row is matched by its primary key id; when no such row exists, nothing changes.
     */
    @Update
    void update(DownloadMedia element);
}
