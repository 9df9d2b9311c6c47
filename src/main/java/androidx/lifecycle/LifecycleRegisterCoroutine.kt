/*
 * Adds the owner as an observer of its own lifecycle when the state is at least INITIALIZED;
 * otherwise it cancels the scope's coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class LifecycleRegisterCoroutine(private val scope : CoroutineScope, private val owner : LifecycleCoroutineScopeImpl) {

    fun run(){
        // Only DESTROYED ranks below INITIALIZED, so cancelling happens only for a destroyed
        // lifecycle.
        if((owner.lifecycle as LifecycleRegistry).currentState >= Lifecycle.State.INITIALIZED) {
            owner.lifecycle.addObserver(owner)
        } else {
            scope.coroutineContext.cancel()
        }
    }

}
