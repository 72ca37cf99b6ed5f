/*
 * Converts a WGS84 longitude and latitude, given as decimal text, to BD09 using Hutool and returns
 * both as one string.
 */
package cn.com.talrevex.util;

import cn.hutool.core.util.CoordinateUtil;

public class Wgs84ToBd09Util {

    public static String evaluate(String gps_longitude, String gps_latitude) {
        CoordinateUtil.Coordinate bd09 = CoordinateUtil.wgs84ToBd09(
                Double.parseDouble(gps_longitude), Double.parseDouble(gps_latitude));
        // The result is "lng,lat", longitude first, with the doubles left unrounded.
        return bd09.getLng() + "," + bd09.getLat();
    }
}
