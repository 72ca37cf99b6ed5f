/*
 * Converts a longitude and latitude, given as decimal text, into a geohash of hashLength
 * characters.
 */
package cn.com.talrevex.util;

import ch.hsr.geohash.GeoHash;

public class GeoHashUtil {

    public static String evaluate(String gps_longitude, String gps_latitude, int hashLength) {
        // Latitude is passed first here, the reverse of this method's own parameter order.
        return GeoHash.geoHashStringWithCharacterPrecision(
                Double.parseDouble(gps_latitude), Double.parseDouble(gps_longitude), hashLength);
    }
}
