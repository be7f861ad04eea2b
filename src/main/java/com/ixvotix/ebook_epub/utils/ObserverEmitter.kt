/*
 * Adapts a FlowObserver's collector into a FlowCollector, passing each value on unchanged.
 */
package com.ixvotix.ebook_epub.utils

import kotlinx.coroutines.flow.FlowCollector

internal class ObserverEmitter<T>(private val observer: FlowObserver<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        observer.collector(value)
    }
}
