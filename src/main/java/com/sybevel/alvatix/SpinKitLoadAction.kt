/*
 * Wraps the subscribe activity's product loading as a no-argument callback.
 */
package com.sybevel.alvatix

class SpinKitLoadAction(private val subscribeActivity: AbstractSubscribeActivity) :
    Function0<Unit> {
    override fun invoke() {
        subscribeActivity.loadProducts()
    }
}
