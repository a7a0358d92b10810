/*
 * Stand-in for GeoTools 2.x org.geotools.filter.IllegalFilterException (stubs/, see README).
 */
package org.geotools.filter;

public class IllegalFilterException extends Exception {

    public IllegalFilterException(String message) {
        super(message);
    }
}
