package com.sybevel.alvatix.ui.common

import com.sybevel.alvatix.database.JpFile

// Runs from the normal view holder's bind: passes the bound file's path to the file DAO.
suspend fun GridAdapter.updateBoundFile(item: JpFile) {
    // Runs on every bind, so scrolling back over an item updates it again.
    fileDao.updateByPath(item.filepath)
}
