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

    /** Hears each fix (the first, then later ones), that location is off, that updates have
     * started and that a provider was turned off. */
    public interface LocationCallback {
        void updateLocationInBackground(float lat, float lng);

        void onNewLocationAvailable(float lat, float lng);

        void locationServicesNotEnabled();

        void networkListenerInitialised();

        void locationRequestStopped();
    }

    public static class Builder {
        private Context context;
        private LocationCallback listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setListener(LocationCallback listener) {
            this.listener = listener;
            return this;
        }

        public LocationProvider create() {
            return new LocationProvider(context, listener);
        }
    }

    private final LocationManager locationManager;
    private final LocationCallback listener;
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
            listener.locationRequestStopped();
        }
    };

    private LocationProvider(Context context, LocationCallback listener) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    private void report(Location location) {
        if (hasFix) {
            listener.updateLocationInBackground((float) location.getLatitude(), (float) location.getLongitude());
        } else {
            hasFix = true;
            listener.onNewLocationAvailable((float) location.getLatitude(), (float) location.getLongitude());
        }
    }

    /** Requests location updates from every enabled provider, or reports that location is off. */
    public void requestLocation() {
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
            listener.networkListenerInitialised();
        } else {
            listener.locationServicesNotEnabled();
        }
    }
}
