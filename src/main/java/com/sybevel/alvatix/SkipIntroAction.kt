/*
 * Wraps a SubscribeV1Activity as a no-argument callback that calls its skipIntro when invoked.
 */
package com.sybevel.alvatix

internal class SkipIntroAction(private val activity: SubscribeV1Activity) : Function0<Unit> {
    override fun invoke() {
        activity.skipIntro()
    }
}
