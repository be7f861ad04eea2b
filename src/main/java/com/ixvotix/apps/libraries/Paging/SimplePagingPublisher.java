/*
 * Keeps subscribers in a list and, on publish, calls receive(this) on each in the order they
 * subscribed.
 */
package com.ixvotix.apps.libraries.Paging;

import com.ixvotix.apps.libraries.Observer.Publisher;
import com.ixvotix.apps.libraries.Observer.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its subscribers (e.g. SimplePagingSubscriber) that the paging changed, in the order they
 * subscribed.
 */
public class SimplePagingPublisher implements Publisher {

    private final List<Subscriber> subscribers = new ArrayList<>();

    @Override
    public void publish() {
        // Iterates over a copy, so a subscriber that subscribes or removes one inside receive does
        // not break the loop; the change counts from the next publish.
        for (Subscriber subscriber : new ArrayList<>(subscribers)) {
            subscriber.receive(this);
        }
    }

    @Override
    public void subscribe(Subscriber s) {
        subscribers.add(s);
    }

    @Override
    public void remove(Subscriber s) {
        subscribers.remove(s);
    }
}
