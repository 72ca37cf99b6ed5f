/*
 * Hive UDF that returns GeoHashUtil's hash of a longitude and latitude string pair at the given
 * length, or an empty string when the helper throws.
 */
package cn.com.talrevex.udaf;

import cn.com.talrevex.util.GeoHashUtil;

import org.apache.hadoop.hive.ql.exec.UDF;

public class GeoHashUDAF extends UDF {
//编码
    public String evaluate(String gps_longitude, String gps_latitude, int hashLength) {
        try {
           return GeoHashUtil.evaluate(gps_longitude, gps_latitude, hashLength);
        } catch (Exception e) {
            return "";
        }
    }

}
