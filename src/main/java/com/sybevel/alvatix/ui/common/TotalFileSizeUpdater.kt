package com.sybevel.alvatix.ui.common

import com.sybevel.alvatix.database.JpOption
import com.sybevel.alvatix.database.JpOptionKey
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Writes file size totals to the [JpOption] table.
 *
 * If the option record exists, updates it via updateOption.
 * If not, attempts deleteByPath + insertOption to create a fresh record;
 * exceptions from these two calls are ignored.
 * The writes run one at a time, in the order they were started, so the last total started is the one kept.
 */
class TotalFileSizeUpdater(
    private val viewModel: BaseViewModel,
    private val key: JpOptionKey,
    private val option: JpOption
) {
    companion object {
        private val writes = Mutex()
    }

    suspend operator fun invoke() = writes.withLock {
        val dao = viewModel.jpOptionDao
        // An existing record is updated by its name, not by the key.
        if (dao.getOption(key.name) != null) {
            dao.updateOption(option.name, option.value)
        } else {
            try {
                // The delete comes before the insert so that a leftover row for the key does not
                // block it.
                dao.deleteByPath(key.name)
                dao.insertOption(option)
            } catch (e: Exception) {
                // Ignored
            }
        }
    }
}
