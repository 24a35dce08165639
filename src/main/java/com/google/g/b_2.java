package com.google.g;

/**
 * Implemented by the message a_2 and by its Builder.
 */
public interface b_2 {
}
