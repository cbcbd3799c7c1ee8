/*
 * Room entity for one download_media row, keyed by its non-null id. Room builds rows through the
 * only constructor, whose parameters match the four columns.
 */
package com.elvoria.common.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded ad media item: its ad type, whether it is installed, and how often it was.
 */
@Entity(tableName = "download_media")
public class DownloadMedia {
    @PrimaryKey
    @NonNull
    public String id;
    public int adType;
    public int installCounts;
    public boolean install;

    public DownloadMedia(@NonNull String id, int adType, int installCounts, boolean install) {
        this.id = id;
        this.adType = adType;
        this.installCounts = installCounts;
        this.install = install;
    }
}
