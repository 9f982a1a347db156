package com.amap.api.services.geocoder;

/**
 * Stand-in for GeocodeResult of the AMap search SDK (com.amap.api.services); only the type is used.
 */
public class GeocodeResult {
}
