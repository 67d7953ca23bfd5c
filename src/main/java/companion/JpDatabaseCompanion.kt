package companion

import android.content.Context
import androidx.room.Room
import com.sybevel.alvatix.database.JpDatabase

/**
 * JpDatabase's companion (stored as JpDatabase.Companion): opens the one database of the app and
 * keeps it in JpDatabase.instance.
 */
class JpDatabaseCompanion(private val selector: Int, private val flags: Int) {

    fun getDatabase(context: Context): JpDatabase {
        // Fast path that skips the lock once the database exists.
        JpDatabase.instance?.let { return it }
        synchronized(this) {
            // Checked again under the lock, so two threads cannot each build a database.
            JpDatabase.instance?.let { return it }
            // The application context keeps the database from holding on to an activity.
            val database = Room.databaseBuilder(context.applicationContext, JpDatabase::class.java, DATABASE_NAME).build()
            JpDatabase.instance = database
            return database
        }
    }

    fun getInstance(context: Context): JpDatabase = getDatabase(context)

    companion object {
        const val DATABASE_NAME = "jp_database"
    }
}
