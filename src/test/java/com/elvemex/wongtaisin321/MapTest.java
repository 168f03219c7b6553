/*
 * Checks that the temple button in MainActivity starts NewMapsActivity, which puts one titled
 * marker at the temple and centres the camera on it at zoom 15, and that back then finishes that
 * screen.
 */
package com.elvemex.wongtaisin321;

import static com.elvemex.wongtaisin321.Ui.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Test
    public void templeButtonOpensTheMapAtTheTemple() {
        MainActivity main = startMain();
        click(main, R.id.ib_wongtaisin);
        Intent intent = nextStarted(main);
        assertEquals(NewMapsActivity.class.getName(), intent.getComponent().getClassName());

        NewMapsActivity maps = Robolectric.buildActivity(NewMapsActivity.class, intent).setup().get();
        SupportMapFragment fragment =
                (SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        // The one-slot array lets the lambda store the map, as captured locals must be effectively
        // final; the stub fragment calls back at once, so map[0] is set here.
        fragment.getMapAsync(googleMap -> map[0] = googleMap);
        assertEquals(1, map[0].getMarkers().size());
        MarkerOptions marker = map[0].getMarkers().get(0);
        assertEquals("Marker in Wong Tai Sin Temple", marker.getTitle());
        assertEquals(22.3437498, marker.getPosition().latitude, 0);
        assertEquals(114.1937031, marker.getPosition().longitude, 0);
        // assertSame requires the camera to target the very LatLng given to the marker, not an
        // equal copy.
        assertSame(marker.getPosition(), map[0].getCameraPosition().target);
        assertEquals(15f, map[0].getCameraPosition().zoom, 0);

        assertTrue(back(maps));
        assertTrue(maps.isFinishing());
    }
}
