package com.garlero.riseliving.ui.common.rxBus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide events: publish() hands an Event to everyone subscribed to events at that moment.
 */
object EventBus {

    private val publisher: PublishSubject<Event> = PublishSubject.create()

    @JvmField
    val events: Observable<Event> = publisher

    @JvmStatic
    fun getEvents(): Observable<Event>? = events

    @JvmStatic
    fun publish(event: Event) {
        publisher.onNext(event)
    }
}
