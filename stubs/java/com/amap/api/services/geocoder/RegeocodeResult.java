package com.amap.api.services.geocoder;

/**
 * Stand-in for RegeocodeResult of the AMap search SDK (com.amap.api.services), with only the members this app calls.
 */
public class RegeocodeResult {

    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
