/*
 * Checks that UaParserUDF reduces a user-agent to "device;os;version", where device is brand and
 * model, and that empty input gives an empty string.
 */
package cn.com.talrevex.udf.ua;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UaParserUDFTest {
    private final UaParserUDF udf = new UaParserUDF();

    @Test
    public void androidGivesDeviceOsAndVersion() {
        // Android 10 comes back as version 10.0, and the model EVR-AN00 is given the brand Huawei.
        assertEquals("Huawei EVR-AN00;Android;10.0", udf.evaluate("Mozilla/5.0 (Linux; Android 10; EVR-AN00 Build/HUAWEIEVR-AN00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/76.0.3809.89 Mobile Safari/537.36 T7/11.19 SP-engine/2.15.0 baiduboxapp/11.19.5.10 (Baidu; P1 10)"));
    }

    @Test
    public void threePartVersionKeepsItsDots() {
        // The iOS version 12_3_2 comes back as 12.3.2, with all three parts kept.
        assertEquals("Apple iPhone;iOS;12.3.2", udf.evaluate("Mozilla/5.0 (iPhone; CPU iPhone OS 12_3_2 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Mobile/15E148"));
    }

    @Test
    public void emptyGivesEmpty() {
        assertEquals("", udf.evaluate(""));
    }
}
