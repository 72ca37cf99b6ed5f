/*
 * Checks that Wgs84ToBd09UDAF converts a WGS84 point to BD09 "lng,lat" text, and gives an empty
 * string when a coordinate is not numeric.
 */
package cn.com.talrevex.udaf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Wgs84ToBd09UDAFTest {
    private final Wgs84ToBd09UDAF udf = new Wgs84ToBd09UDAF();

    @Test
    public void convertsThePoint() {
        String[] bd09 = udf.evaluate("116.397128", "39.916527").split(",");
        // The 1e-6 tolerance allows the converted doubles to differ from the six-decimal expected
        // values in their last digits.
        assertEquals(116.409739, Double.parseDouble(bd09[0]), 1e-6);
        assertEquals(39.924269, Double.parseDouble(bd09[1]), 1e-6);
    }

    @Test
    public void badInputGivesEmpty() {
        assertEquals("", udf.evaluate("116.397128", "north"));
    }
}
