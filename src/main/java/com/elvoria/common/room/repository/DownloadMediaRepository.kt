/*
 * Gives callers plain synchronous access to a DAO taken from AppDatabase: each method waits on
 * runBlocking with Dispatchers.IO until its DAO call returns.
 */
package com.elvoria.common.room.repository

import com.elvoria.common.room.AppDatabase
import com.elvoria.common.room.dao.DownloadMediaDao
import com.elvoria.common.room.entity.DownloadMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object DownloadMediaRepository {
    /**
     * Fetched once, when the object is first accessed, so AppDatabase.getInstance() must already
     * work at that point.
     */
    private val mDownloadMediaDao: DownloadMediaDao=AppDatabase.getInstance().getDownloadMediaDao()
    fun insertOrUpdate(element: DownloadMedia){
        // runBlocking blocks whatever thread calls this, including the main thread; Dispatchers.IO
        // only runs the DAO call itself elsewhere.
        runBlocking (Dispatchers.IO){
            mDownloadMediaDao.insertOrUpdate(element)
        }
    }
    fun getAllDownloadMedia(): List<DownloadMedia> {
        return runBlocking (Dispatchers.IO){
            mDownloadMediaDao.getAllDownloadMedia()
        }
    }
    fun getDownloadMediaByADType(adType: Int): List<DownloadMedia> {
        return runBlocking (Dispatchers.IO){
            mDownloadMediaDao.getDownloadMediaByADType(adType)
        }
    }
    /**
     * Returns the count the DAO gives for this id, unchanged.
     */
    fun getDownloadMediaInstallCounts(id: String): Int {
        return runBlocking (Dispatchers.IO){
            mDownloadMediaDao.getDownloadMediaInstallCounts(id)
        }
    }
    fun deleteDownloadMedia(element: DownloadMedia){
        runBlocking (Dispatchers.IO){
            mDownloadMediaDao.deleteDownloadMedia(element)
        }
    }
    fun getDownloadMediaByInstall(): List<DownloadMedia> {
        return runBlocking (Dispatchers.IO){
            mDownloadMediaDao.getDownloadMediaByInstall()
        }
    }
    fun update(element: DownloadMedia){
        runBlocking (Dispatchers.IO){
            mDownloadMediaDao.update(element)
        }
    }

}
