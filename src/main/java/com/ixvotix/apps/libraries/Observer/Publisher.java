/*
 * Declares the publishing side of an observer pair: subscribe, remove and publish.
 */
package com.ixvotix.apps.libraries.Observer;

public interface Publisher {
    void publish();
    void subscribe(Subscriber s);
    void remove(Subscriber s);
}
