ADD JAR ${hivevar:jar};
CREATE TEMPORARY FUNCTION ua_key AS 'cn.com.talrevex.udf.ua.UaKeyParserUDF';
CREATE TEMPORARY FUNCTION ua_parse AS 'cn.com.talrevex.udf.ua.UaParserUDF';
CREATE TEMPORARY FUNCTION geohash AS 'cn.com.talrevex.udaf.GeoHashUDAF';
CREATE TEMPORARY FUNCTION wgs84_to_bd09 AS 'cn.com.talrevex.udaf.Wgs84ToBd09UDAF';
SELECT ua_key('Mozilla/5.0 (iPhone; CPU iPhone OS 13_3 like Mac OS X) Mobile/15E148 MicroMessenger/7.0.10(0x17000a21) NetType/WIFI'),
       ua_parse('Mozilla/5.0 (Linux; Android 10; EVR-AN00 Build/HUAWEIEVR-AN00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/76.0.3809.89 Mobile Safari/537.36'),
       geohash('116.397128', '39.916527', 8),
       wgs84_to_bd09('116.397128', '39.916527');
