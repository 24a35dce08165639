package com.google.g;

/**
 * Implemented by the message a_2 and by its builder a_3.
 */
public interface b_2 {
}
