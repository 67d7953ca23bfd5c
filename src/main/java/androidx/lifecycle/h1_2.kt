/*
 * Wraps a function as an Observer and bases equality and hash on that function, so two wrappers
 * around the same function compare equal, for example when an observer is looked up again for
 * removal.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

/** Converts a [Function1] to an [Observer]. */
class h1_2(
    // Variant tag; every variant behaves the same
    @JvmField val kind: Int,
    @JvmField val function: (value: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals this function;
     * kind plays no part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return this.function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
