package com.sybevel.alvatix.ui.common

import com.sybevel.alvatix.database.JpFile
import kotlinx.coroutines.CoroutineScope

// Runs from the normal view holder's bind: passes the bound file's path to the file DAO.
fun bindNormalViewHolder(holder: FileGridViewHolder, item: JpFile): suspend CoroutineScope.() -> Unit = {
    // Runs on every bind, so scrolling back over an item updates it again.
    holder.selector.updateByPath(item.filepath)
}
