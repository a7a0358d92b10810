/*
 * Stand-in for GeoTools 2.x org.geotools.feature.SchemaException (stubs/, see README).
 */
package org.geotools.feature;

public class SchemaException extends Exception {

    public SchemaException(String message) {
        super(message);
    }
}
