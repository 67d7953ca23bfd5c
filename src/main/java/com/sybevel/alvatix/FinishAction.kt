/*
 * Wraps a SubscribeV2Activity as a no-argument callback that finishes the activity when invoked.
 */
package com.sybevel.alvatix

internal class FinishAction(private val activity: SubscribeV2Activity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
