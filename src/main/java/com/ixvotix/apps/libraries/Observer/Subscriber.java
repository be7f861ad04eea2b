/*
 * Declares the callback a subscriber gets, with the publisher passed in.
 */
package com.ixvotix.apps.libraries.Observer;

public interface Subscriber {
    void receive(Publisher p);
}
