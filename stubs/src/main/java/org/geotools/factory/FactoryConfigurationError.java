/*
 * Stand-in for GeoTools 2.x org.geotools.factory.FactoryConfigurationError (stubs/, see README):
 * only caught by the project.
 */
package org.geotools.factory;

public class FactoryConfigurationError extends Error {
}
