package com.sybevel.alvatix.ui.common

import app.query.FileDataSource
import com.sybevel.alvatix.database.JpFile

// Runs from the normal view holder's bind: passes the bound file's path to the file DAO.
suspend fun FileDataSource.updateBoundFile(item: JpFile) {
    // Runs on every bind, so scrolling back over an item updates it again.
    updateByPath(item.filepath)
}
