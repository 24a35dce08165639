package com.google.type;

/**
 * Implemented by the message LatLng and by its Builder.
 */
public interface LatLngOrBuilder {
}
