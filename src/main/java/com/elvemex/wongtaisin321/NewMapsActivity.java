/*
 * Shows a map with one marker at a fixed latitude and longitude labelled as the Wong Tai Sin
 * Temple. onCreate loads the layout and asks the map fragment for its map; onMapReady, called once
 * the map is available, places the marker and moves the camera. The back key closes the activity.
 */
package com.elvemex.wongtaisin321;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class NewMapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The layout must contain a SupportMapFragment with id map for this lookup to succeed.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        LatLng wongtaisin = new LatLng(22.3437498,114.1937031);
        mMap.addMarker(new MarkerOptions().position(wongtaisin).title("Marker in Wong Tai Sin Temple"));
        // The first move centres the camera; the second also sets zoom 15 at once.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(wongtaisin));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(wongtaisin, 15.0f));
        // zoomIn is followed by zoomTo(15) over 2000 ms, so the map settles at zoom 15.
        mMap.animateCamera(CameraUpdateFactory.zoomIn());
        mMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
    }
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Returning true consumes the back key after finish(), so the default handling does not
        // also run.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
