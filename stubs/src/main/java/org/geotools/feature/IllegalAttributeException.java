/*
 * Stand-in for GeoTools 2.x org.geotools.feature.IllegalAttributeException (stubs/, see README).
 */
package org.geotools.feature;

public class IllegalAttributeException extends Exception {

    public IllegalAttributeException(String message) {
        super(message);
    }
}
