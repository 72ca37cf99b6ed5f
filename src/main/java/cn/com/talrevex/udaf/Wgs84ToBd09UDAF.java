/*
 * Hive UDF that passes a longitude and latitude string pair to Wgs84ToBd09Util and returns its
 * text, or an empty string when the helper throws.
 */
package cn.com.talrevex.udaf;

import cn.com.talrevex.util.Wgs84ToBd09Util;

import org.apache.hadoop.hive.ql.exec.UDF;

public class Wgs84ToBd09UDAF  extends UDF {

    public String evaluate(String gps_longitude, String gps_latitude) {
        try {
            return Wgs84ToBd09Util.evaluate(gps_longitude, gps_latitude);
        } catch (Exception e) {
            return "";
        }
    }
}
