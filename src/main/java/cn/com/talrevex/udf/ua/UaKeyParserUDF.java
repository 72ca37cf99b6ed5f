/*
 * Hive UDF that maps a user agent string to one app key from a fixed list. evaluate may first cut
 * off a device model that sits before Build/, then tests every listed key as a case-insensitive
 * substring and collects the hits. It narrows the hits to one key by quick-app priority, then
 * alphabetical order or a longest-match exception, and finally applies fixed overrides for mini
 * programs and one app pair. matchSpecialModel serves only the Build/ step, and nothing is shared
 * beyond the constant lists.
 */
package cn.com.talrevex.udf.ua;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.collections4.SetUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.hadoop.hive.ql.exec.UDF;

/**
 * ua 标识提取
 **/
public class UaKeyParserUDF extends UDF {
    /**
     * Candidate keys, tested in list order; dots inside a key reach the regex unescaped, so each
     * one matches any character.
     */
    private static final List<String> UA_KEYS = Arrays.asList(
            "vivo.hybrid","2345.kingweather","2345_android","360cleandroid","360ws","al_miniprogram","aliapp","alipay","baiduboxapp","baiduinput","bangyao436",
            "beidian","black","bobo","chelaile","chelun","codoon","ctclient","czb365","dianping","dianzhong","didi.passenger","dingshua","duolazhuan",
            "easybike","easylink","fbxweather","fenqile","gaoyongapp","gdmobile","gomecard","haohuan","hm.passenger","huajuanyun","huanbei","huaweioem",
            "huolala","imgotv","iptv800","iqiyi","iqiyireader","jxedt","jywebinfo","kadaiapp","kscallapp","kuaidi100","kuwo","kwai","lakala",
            "letv","liebao","linkmall","lovenote","maoyan","market2345","maxxipoint","meitu","meituan","meituangroup","meituanwaimai","mengtuiapp",
            "micromessenger","miduapp","miniprogram","missu","miuio2o","mobads","moji","momo","msxf","msxfayh","mucang","navigation","ntweather",
            "onecard","other","other_miniprogram","planet","ppdai","ppdloanapp","ppdwebui","pphongbao","pplive","ppmoney","pptv","qapp_android",
            "qianfan","qihoo","qingting","qkandroid","qqmusic","qqreader","qqsports","qrxs","qtsapp","quanmama","quickapp","qukan","qukandian","qzone",
            "rong360","rrdloan","shandianbao","shbridge","shengbei","shmapp","shoudan","shuangwenread","shuqu.banyan","snyifubao","sogounovel","sohu",
            "ssq","taoke","tctravel","tianqiwang","tuhu","uinpay","ujing","uxin","wacai","wbutown","weibo","weishi","wnl","wuba","wx_micromessenger",
            "xhqb","xiachufang","xiaoman","xiaoshijie","yidianzixun","yongqianbao","yuedong","zhihuiyun","zhuanke","zhuishuread","zuimei");
    /**
     * Keys that take priority over every other hit whenever one of them matches.
     */
    private static final List<String> QUICK_APPS = Arrays.asList("vivo.hybrid","2345.kingweather","2345_android");
    private static final String OTHER = "other";

    public String evaluate(String ua) {
        // Null or empty input short-circuits to other.
        if(StringUtils.isEmpty(ua)){
            return OTHER;
        }

        // build version 过滤
        String[] split = ua.split("Build/");
        // The agent is cut only when Build/ occurs exactly once and the model text before it names
        // letv or meitu; the search then sees only the part after Build/, so the model name cannot
        // itself produce those keys, e.g. "Letv X500 Build/ABC" is searched as "ABC".
        if (split.length == 2) {
            if (matchSpecialModel(split[0])) {
                ua = split[1];
            }
        }

        // Wrapping with ua_ and _ua makes the ^ua.*(key).*ua$ pattern act as a plain substring
        // test against the lowercased agent.
        String wrapped = "ua_" + ua.toLowerCase() + "_ua";
        HashSet<String> keys = new HashSet<>();
        for (String uaKey : UA_KEYS) {
            boolean match = Pattern.matches("^ua.*(" + uaKey + ").*ua$", wrapped);
            if(match){
                keys.add(uaKey);
            }
            else {
                // Each miss adds other, so keys is never empty and holds other whenever at least
                // one key failed to match.
                keys.add(OTHER);
            }
        }
        // other rule pool
        if(keys.size()>=2){
            keys.remove(OTHER);
        }

        // 相关 规则
        String key = null;

        // quick_app
        HashSet<String> quickApps = new HashSet<>(QUICK_APPS);
        Set<String> quickApp = SetUtils.intersection(quickApps, keys).toSet();
        if(quickApp.size()>0){
            // With several quick-app hits, which one is returned depends on HashSet iteration
            // order.
            key = (String) quickApp.toArray()[0];
        }else {
            // special rule
            key = (String) keys.stream().sorted().toArray()[0];
            // The comparator puts longer strings first and never returns 0, so equal-length hits
            // are not ordered relative to each other.
            String longest = (String) keys.stream().sorted(new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    boolean res = o2.length() > o1.length();
                    return res ? 1 : -1;
                }
            }).toArray()[0];
            // The longest hit replaces the alphabetical choice only for these five names, e.g.
            // {meituan, meituangroup} gives meituangroup, while {dianping, meituan} keeps dianping
            // because the longest hit, dianping, is not listed.
            if(StringUtils.equalsIgnoreCase(longest,"meituan") ||
                    StringUtils.equalsIgnoreCase(longest, "qukandian") ||
                    StringUtils.equalsIgnoreCase(longest, "meituangroup") ||
                    StringUtils.equalsIgnoreCase(longest, "meituanwaimai") ||
                    StringUtils.equalsIgnoreCase(longest, "iqiyireader")
            ){
                key = longest;
            }
        }

        // These overrides run last and can replace the quick-app or special-rule choice:
        // miniprogram with aliapp or alipay becomes al_miniprogram, otherwise miniprogram with
        // micromessenger becomes wx_micromessenger.
        if(keys.contains("miniprogram")){
            if(keys.contains("aliapp")||keys.contains("alipay")){
                key = "al_miniprogram";
            }else if(keys.contains("micromessenger")){
                key = "wx_micromessenger";
            }
        }
        // miduapp wins whenever it is seen together with qapp_android.
        if(keys.contains("miduapp")&&keys.contains("qapp_android")){
            key = "miduapp";
        }
        // A bare miniprogram that survives the earlier rules is reported as other_miniprogram.
        if(StringUtils.equalsIgnoreCase(key, "miniprogram")){
            key = "other_miniprogram";
        }
        return key;
    }

    /**
     * 特殊型号比对
     */
    private boolean matchSpecialModel(String uaPart) {
        // Uses the same wrapped substring test as evaluate, applied only to the text before
        // Build/.
        String letvReg = "^ua.*(letv).*ua$";
        String meituReg = "^ua.*(meitu).*ua$";
        String wrapped = "ua_" + uaPart.toLowerCase() + "_ua";
        boolean letvMatch = Pattern.matches(letvReg, wrapped);
        boolean meituMatch = Pattern.matches(meituReg, wrapped);

        return letvMatch || meituMatch;
    }


    /**
     * Prints the key for one sample iPhone agent string.
     */
    public static void main(String[] args) {
        UaKeyParserUDF uaKeyParserUDF = new UaKeyParserUDF();
        String user_agent = "LoanPay/5.6.1 (iPhone; iOS 12.3.2; Scale/3.00)";
        String evaluate = uaKeyParserUDF.evaluate(user_agent);
        System.out.println(evaluate);
    }
}
