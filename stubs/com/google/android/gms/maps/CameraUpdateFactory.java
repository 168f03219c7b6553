// Stand-in for Google Maps' CameraUpdateFactory: the camera changes that NewMapsActivity asks for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * These work at any time, while Google Maps' factory throws until the Maps SDK is initialized.
 */
public class CameraUpdateFactory {

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate(from -> new CameraPosition(target, from.zoom));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(from -> new CameraPosition(target, zoom));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(from -> new CameraPosition(from.target, from.zoom + 1));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(from -> new CameraPosition(from.target, zoom));
    }
}
