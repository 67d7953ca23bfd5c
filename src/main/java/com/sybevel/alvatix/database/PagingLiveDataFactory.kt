/*
 * Adapts a lambda to Function0. Each invoke runs the lambda once and returns its source.
 */
package com.sybevel.alvatix.database

import androidx.paging.PagingSource

internal class PagingLiveDataFactory<Value : Any>(private val block: () -> PagingSource<out Any, Value>) :
    Function0<PagingSource<out Any, Value>> {
        
        override operator fun invoke(): PagingSource<out Any, Value> = block()
}
