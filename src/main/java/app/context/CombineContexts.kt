/*
 * Suppressing visibility checks lets this code build the standard library's internal
 * CombinedContext directly. The lambda adds one element to a context in the same shape that
 * CoroutineContext.plus produces, so it can serve as a fold step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.context

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CombineContexts {
    // Adds an element to a context, replacing any element with the same key
    // and keeping the continuation interceptor as the outermost element.
    @JvmField
    val instance: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element ->
        var result: CoroutineContext
        val removed: CoroutineContext = acc.minusKey(element.key)
        val key = ContinuationInterceptor.Key
        when {
            // For example, adding a Job to a context that holds only another Job leaves just the
            // new Job.
            removed === EmptyCoroutineContext -> result = element
            else -> {
                val interceptor = removed[key]
                when {
                    // With no interceptor, the element is appended on the right.
                    interceptor == null -> result = CombinedContext(removed, element)
                    else -> {
                        val left: CoroutineContext = removed.minusKey(key)
                        result = when {
                            // For example, Job plus Dispatcher with a Name added gives ((Job,
                            // Name), Dispatcher), and Dispatcher alone gives (Name, Dispatcher).
                            left === EmptyCoroutineContext -> CombinedContext(element, interceptor)
                            else -> CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
        }
        result
    }
}
