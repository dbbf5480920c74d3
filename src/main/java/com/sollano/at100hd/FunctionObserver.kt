package com.sollano.at100hd

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that forwards every change to the provided [function]
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Two wrappers around the same function compare equal, so a new wrapper matches an already
     * registered observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Derived from the same function as equals, keeping hashing consistent with equality.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Invokes the [function] with the given value.
     *
     * @param value the argument passed to the function
     */
    override fun onChanged(value: Any?) {
    	function(value)
    }
}
