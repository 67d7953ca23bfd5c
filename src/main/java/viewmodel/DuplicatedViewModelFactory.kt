/*
 * Supplies DuplicatedViewModel instances built on the two DAOs it is given.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.query.FileDataSource
import dao.JpDuplicatedDao

/**
 * Builds the DuplicatedViewModel from its two DAOs.
 */
class DuplicatedViewModelFactory(
    private val fileDao: FileDataSource,
    private val duplicatedDao: JpDuplicatedDao
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked: every request gets a DuplicatedViewModel, cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DuplicatedViewModel(fileDao, duplicatedDao) as T
}
