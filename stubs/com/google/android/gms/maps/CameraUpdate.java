// Stand-in for Google Maps' CameraUpdate: a change to the camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public class CameraUpdate {
    private final UnaryOperator<CameraPosition> change;

    CameraUpdate(UnaryOperator<CameraPosition> change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition from) {
        return change.apply(from);
    }
}
