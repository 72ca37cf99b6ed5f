// Stand-in for the maker's own annotation, which no registry serves.
package cn.com.talrevex.boot.netflix.feign;

public @interface AdvancedFeignClient {
    String value();
}
