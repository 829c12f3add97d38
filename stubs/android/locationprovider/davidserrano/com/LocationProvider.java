package locationprovider.davidserrano.com;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Stand-in for the location-provider library that MainActivity uses (no registry serves it): just
 * the members MainActivity calls, written from those calls, on Android's LocationManager. Fixes
 * from the device's enabled providers go to the listener; with every provider off it says so.
 */
public class LocationProvider {

    /** MainActivity's listener: a = a later fix, b = the first fix, c = location is off,
     * d = updates started, e = a provider was turned off. */
    public interface f_2 {
        void a(float lat, float lng);

        void b(float lat, float lng);

        void c();

        void d();

        void e();
    }

    /** Builder: k sets the context, l the listener, j builds. */
    public static class e_2 {
        private Context context;
        private f_2 listener;

        public e_2 k(Context context) {
            this.context = context;
            return this;
        }

        public e_2 l(f_2 listener) {
            this.listener = listener;
            return this;
        }

        public LocationProvider j() {
            return new LocationProvider(context, listener);
        }
    }

    private final LocationManager locationManager;
    private final f_2 listener;
    private boolean hasFix;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.e();
        }
    };

    private LocationProvider(Context context, f_2 listener) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    private void report(Location location) {
        if (hasFix) {
            listener.a((float) location.getLatitude(), (float) location.getLongitude());
        } else {
            hasFix = true;
            listener.b((float) location.getLatitude(), (float) location.getLongitude());
        }
    }

    /** Requests location updates from every enabled provider, or reports that location is off. */
    public void x() {
        boolean requested = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, 10000, 0, locationListener);
                requested = true;
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (requested) {
            listener.d();
        } else {
            listener.c();
        }
    }
}
