// Stand-in for Google Maps' GoogleMap: nothing is drawn; it keeps the markers added and the camera
// that moves and animations leave, an animation taking effect at once.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface CancelableCallback {
        void onFinish();
    }

    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }
}
