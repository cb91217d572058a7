package com.vallavio.vocalsearch.core.exception

/**
 * A failure in the form the exception dialog shows.
 */
class HandledExceptions(val message: String) {

    companion object {
        fun fromThrowable(throwable: Throwable) =
            HandledExceptions(throwable.message ?: throwable.javaClass.simpleName)
    }
}
