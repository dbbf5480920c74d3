/*
 * Room reads and writes for watch history and bookmarks: list queries return LiveData that Room
 * re-runs when the table changes, and writes are suspend functions called from a coroutine.
 */
package com.sollano.at100hd.data.local

import androidx.lifecycle.LiveData
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sollano.at100hd.domain.pojo.Bookmark
import com.sollano.at100hd.domain.pojo.LastWatchedContent

/** Stored last watched content and bookmarks, newest first */
@androidx.room.Dao
interface Dao {

    @Query("SELECT * FROM LastWatchedContent ORDER BY time DESC")
    fun allLastWatched(): LiveData<List<LastWatchedContent>>

    /**
     * REPLACE makes inserting a row with an existing primary key overwrite it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLastWatched(content: LastWatchedContent)

    @Query("SELECT * FROM Bookmark ORDER BY lastModification DESC")
    fun allBookmarks(): LiveData<List<Bookmark>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookmark(bookmark: Bookmark)

    @Query("DELETE FROM Bookmark WHERE contentId = :contentId")
    suspend fun deleteBookmark(contentId: Int)

    /**
     * An empty list means the content is not bookmarked; the LiveData updates as bookmarks are
     * added or deleted.
     */
    @Query("SELECT * FROM Bookmark WHERE contentId = :contentId")
    fun existAsBookmark(contentId: Int): LiveData<List<Bookmark>>
}
