package com.brivenex.postermaker.cardmaker.art.Utils

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import rx.subscriptions.CompositeSubscription

/**
 * App-wide event bus on RxJava 1. An event posted reaches only the subscribers present at that
 * moment; nothing is replayed to later ones.
 */
class RxBus private constructor() {

    private val bus = SerializedSubject<Any, Any>(PublishSubject.create())

    // Subscriptions kept per owner class name.
    private val subscriptionMap = HashMap<String, CompositeSubscription>()

    companion object {
        @Volatile
        private var instance: RxBus? = null

        fun getInstance(): RxBus {
            return instance ?: synchronized(this) {
                instance ?: RxBus().also { instance = it }
            }
        }
    }

    fun post(event: Any) {
        bus.onNext(event)
    }

    /**
     * The posted events of eventType only.
     */
    fun <T> toObservable(eventType: Class<T>): Observable<T> {
        return bus.ofType(eventType)
    }

    fun addSubscription(owner: Any, subscription: Subscription) {
        synchronized(subscriptionMap) {
            val key = owner.javaClass.name
            subscriptionMap.getOrPut(key) { CompositeSubscription() }.add(subscription)
        }
    }
}
