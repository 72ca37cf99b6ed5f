/*
 * Hive UDF that condenses a user agent into device name, operating system name and OS version
 * joined by semicolons, using a Yauaa analyzer shared by every call. The version is normalised to
 * two or three parts where it has at most three, and the static uaParse can also be called
 * directly.
 */
package cn.com.talrevex.udf.ua;

import nl.basjes.parse.useragent.UserAgent;
import nl.basjes.parse.useragent.UserAgentAnalyzer;

import org.apache.commons.lang.StringUtils;
import org.apache.hadoop.hive.ql.exec.UDF;

public class UaParserUDF extends UDF {

    /**
     * Built once when the class loads and shared by all calls, with a cache of 10000 parsed
     * agents.
     */
    static UserAgentAnalyzer uaa = UserAgentAnalyzer
            .newBuilder()
            .withFields("AgentName","OperatingSystemNameVersion","DeviceBrand","DeviceName")
            .hideMatcherLoadStats()
            .withCache(10000)
            .build();

    public String evaluate(String ua) {
        // Null or empty input returns an empty string.
        if(StringUtils.isEmpty(ua)){
            return "";
        }
        return uaParse(ua);
    }
    /**
     * Any exception while parsing or splitting leaves ua untouched, so the raw agent is returned
     * instead of the joined triple.
     */
    public static String uaParse(String ua){
        try {
            UserAgent agent =  uaa.parse(ua);
            String deviceName = agent.getValue("DeviceName");
            String operatingSystemName = agent.getValue("OperatingSystemName");
            String osVersion = agent.getValue("OperatingSystemVersion");
            // Version normalising: "10" becomes "10.0", "12.3" stays, "12.3.0" becomes "12.3"
            // while "12.3.2" is kept, and four or more parts pass through unchanged.
            String[] osVersions = osVersion.split("\\.");
            if(osVersions.length == 1) {
                osVersion = osVersions[0] + ".0";
            }
            else if(osVersions.length == 2) {
                osVersion = osVersions[0] + "." + osVersions[1];
            }
            else if(osVersions.length == 3) {
                osVersion = osVersions[0] + "." + osVersions[1];
                if(!"0".equals(osVersions[2])) {
                    osVersion += "." + osVersions[2];
                }
            }
            ua = deviceName+";"+operatingSystemName+";"+osVersion;
        } catch (Exception e) {

        }
        return ua;
    }

    /**
     * Prints the parsed form of two sample Android agent strings.
     */
    public static void main(String[] args) {
        String ua = "Mozilla/5.0 (Linux; Android 10; EVR-AN00 Build/HUAWEIEVR-AN00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/76.0.3809.89 Mobile Safari/537.36 T7/11.19 SP-engine/2.15.0 baiduboxapp/11.19.5.10 (Baidu; P1 10)";
        String s = uaParse(ua);
        System.out.println(s);

        String uua = "Mozilla/5.0 (Linux; Android 9; V1816A Build/PKQ1.180819.001; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/67.0.3396.87 XWEB/1169 MMWEBSDK/191201 Mobile Safari/537.36 MMWEBID/648 MicroMessenger/7.0.10.1580(0x27000AFD) Process/tools NetType/WIFI Language/zh_CN ABI/arm64";
        String s1 = uaParse(uua);
        System.out.println(s1);
    }

}
