// Stand-in for Google Maps' CameraUpdate: a change to the camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition from);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition from) {
        return change.apply(from);
    }
}
