/*
 * Fixes which key UaKeyParserUDF picks from a user-agent string: the app token in lower case, a
 * host-prefixed key for mini programs, a few special markers, and "other" for null, empty or
 * unrecognised input.
 */
package cn.com.talrevex.udf.ua;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UaKeyParserUDFTest {
    private final UaKeyParserUDF udf = new UaKeyParserUDF();

    @Test
    public void wechatGivesMicromessenger() {
        assertEquals("micromessenger", udf.evaluate("Mozilla/5.0 (iPhone; CPU iPhone OS 13_3 like Mac OS X) MicroMessenger/7.0.10 NetType/WIFI"));
    }

    @Test
    public void miniProgramsTakeTheirHost() {
        // The miniProgram marker is matched whatever its letter case, and the key is prefixed by
        // its host: wx_ for MicroMessenger, al_ for AlipayClient, other_ when neither appears.
        assertEquals("wx_micromessenger", udf.evaluate("Mozilla/5.0 (Linux; Android 9) MicroMessenger/7.0.10 miniProgram"));
        assertEquals("al_miniprogram", udf.evaluate("Mozilla/5.0 (Linux; Android 9) AlipayClient/10.1.80 MiniProgram"));
        assertEquals("other_miniprogram", udf.evaluate("Mozilla/5.0 (Linux; Android 9) miniProgram"));
    }

    @Test
    public void specialRules() {
        // Both vivo.hybrid and miduapp win over the baiduboxapp token that appears earlier in the
        // same string.
        assertEquals("vivo.hybrid", udf.evaluate("Mozilla/5.0 (Linux; Android 9) baiduboxapp/11.19 vivo.hybrid/1.0"));
        assertEquals("meituanwaimai", udf.evaluate("Mozilla/5.0 (Linux; Android 9) meituanwaimai/7.30"));
        assertEquals("miduapp", udf.evaluate("Mozilla/5.0 (Linux; Android 9) baiduboxapp/11.19 miduapp qapp_android"));
    }

    @Test
    public void letvOrMeituModelIsDropped() {
        // Device models such as Letv X500 or Meitu T9 inside the parentheses are not used as keys,
        // so these strings fall through to "other".
        assertEquals("other", udf.evaluate("Mozilla/5.0 (Linux; Android 6.0; Letv X500 Build/DBXCNOP5902605181S) Mobile Safari/537.36"));
        assertEquals("other", udf.evaluate("Mozilla/5.0 (Linux; Android 8.1; Meitu T9 Build/OPM1.171019.026) Mobile Safari/537.36"));
    }

    @Test
    public void emptyNullAndUnknownGiveOther() {
        assertEquals("other", udf.evaluate(""));
        assertEquals("other", udf.evaluate(null));
        assertEquals("other", udf.evaluate("curl/7.68.0"));
    }
}
