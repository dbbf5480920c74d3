package com.sollano.at100hd.data.local

import androidx.room.RoomDatabase
import com.sollano.at100hd.domain.pojo.Bookmark
import com.sollano.at100hd.domain.pojo.LastWatchedContent

/** The app's local store: last watched content and bookmarks */
@androidx.room.Database(
    entities = [LastWatchedContent::class, Bookmark::class],
    version = 1,
    exportSchema = false
)
abstract class Database : RoomDatabase() {
    abstract fun dao(): Dao
}
