/**
 * Annotates the package with AdvancedFeignClient, passing the name tuia-hive-house.
 */
@AdvancedFeignClient("tuia-hive-house")
package cn.com.talrevex.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
