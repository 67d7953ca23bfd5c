package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.query.FileDataSource
import com.sybevel.alvatix.database.JpDuplicated
import dao.JpDuplicatedDao

/**
 * The Duplicates screen's data: the stored duplicate rows, kept up to date.
 */
class DuplicatedViewModel(val fileDao: FileDataSource, duplicatedDao: JpDuplicatedDao) : ViewModel() {
    /**
     * The DAO's LiveData is fetched once; observers of this field get each new list of rows.
     */
    val duplicates: LiveData<List<JpDuplicated>> = duplicatedDao.getAll()
}
