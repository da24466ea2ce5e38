/*
 * Room DAO for print_gallery rows: plain insert, read all newest creationDate first, update by
 * primary key, and delete by uid.
 */
package com.elsadex.instaxbo19.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity

@Dao
interface PrintGalleryDao {

    @Insert
    fun insertData(entity : PrintGalleryEntity) : Long

    @Query("SELECT * FROM print_gallery ORDER BY creationDate DESC")
    fun fetchAll(): List<PrintGalleryEntity>

    /**
     * Takes uid as a String and returns the number of rows deleted.
     */
    @Query("DELETE FROM print_gallery WHERE uid = :uid ")
    fun deleteData(uid: String): Int

    @Update
    fun updateData(entity: PrintGalleryEntity): Int
}
