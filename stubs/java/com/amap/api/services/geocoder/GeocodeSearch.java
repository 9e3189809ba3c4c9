/*
 * Stand-in for AMap search's GeocodeSearch (com.amap.api.services), written for this project:
 * com.amap.api:search is served, but its geocoding server can't be reached here. Answers from the
 * address table stubs/amap/addresses.properties (read as UTF-8 under the working directory, the
 * project root; lines "address=lat,lng"), asynchronously on the main thread.
 * Geocoding: rCode 0 with the entry whose address equals the query's name (trimmed), or
 * CODE_NOT_FOUND and a null result for an address the table lacks.
 * Reverse geocoding: rCode 0 with the nearest entry's address, or CODE_NOT_FOUND if the table is empty.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class GeocodeSearch {
    /** The table, relative to the working directory. */
    public static final String TABLE_FILE = "stubs/amap/addresses.properties";
    /** rCode of a query that the table can't answer. */
    public static final int CODE_NOT_FOUND = 1900;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    private static Map<String, LatLonPoint> table() {
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(new FileInputStream(
                new File(System.getProperty("user.dir"), TABLE_FILE)), StandardCharsets.UTF_8)) {
            p.load(r);
        } catch (Exception e) {
            return Collections.emptyMap();
        }
        Map<String, LatLonPoint> map = new LinkedHashMap<>();
        for (String name : p.stringPropertyNames()) {
            String[] ll = p.getProperty(name).split(",");
            map.put(name.trim(), new LatLonPoint(Double.parseDouble(ll[0].trim()),
                    Double.parseDouble(ll[1].trim())));
        }
        return map;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
        LatLonPoint point = table().get(name);
        final GeocodeResult result = point == null ? null
                : new GeocodeResult(query, Collections.singletonList(new GeocodeAddress(name, point)));
        final OnGeocodeSearchListener l = listener;
        mainHandler.post(() -> {
            if (l != null) {
                l.onGeocodeSearched(result, result == null ? CODE_NOT_FOUND : 0);
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint q = query.getPoint();
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (Map.Entry<String, LatLonPoint> e : table().entrySet()) {
            double dLat = e.getValue().getLatitude() - q.getLatitude();
            double dLng = (e.getValue().getLongitude() - q.getLongitude())
                    * Math.cos(Math.toRadians(q.getLatitude()));
            double d = dLat * dLat + dLng * dLng;
            if (d < best) {
                best = d;
                nearest = e.getKey();
            }
        }
        final RegeocodeResult result = nearest == null ? null
                : new RegeocodeResult(query, new RegeocodeAddress(nearest));
        final OnGeocodeSearchListener l = listener;
        mainHandler.post(() -> {
            if (l != null) {
                l.onRegeocodeSearched(result, result == null ? CODE_NOT_FOUND : 0);
            }
        });
    }
}
