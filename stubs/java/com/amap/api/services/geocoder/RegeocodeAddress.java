package com.amap.api.services.geocoder;

/**
 * Stand-in for RegeocodeAddress of the AMap search SDK (com.amap.api.services), with only the members this app calls.
 */
public class RegeocodeAddress {

    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
