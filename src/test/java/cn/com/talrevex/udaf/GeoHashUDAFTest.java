/*
 * Checks that GeoHashUDAF.evaluate turns longitude, latitude and a length into an 11-character
 * hash, and gives an empty string for non-numeric text.
 */
package cn.com.talrevex.udaf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GeoHashUDAFTest {
    private final GeoHashUDAF udf = new GeoHashUDAF();

    @Test
    public void encodesThePoint() {
        assertEquals("u4pruydqqvj", udf.evaluate("10.40744", "57.64911", 11));
    }

    @Test
    public void badInputGivesEmpty() {
        assertEquals("", udf.evaluate("east", "57.64911", 11));
    }
}
