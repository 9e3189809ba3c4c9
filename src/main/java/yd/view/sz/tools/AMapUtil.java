/*
 * Converts a LatLonPoint from the search service into a LatLng for the map, copying its latitude
 * and longitude; point must not be null.
 */
package yd.view.sz.tools;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Converts the search service's points into map points.
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
