/*
 * Points the maker's cache replacement (SupDisUtil, DisUtil in stubs/) at the Redis of the settings.
 */
package cn.com.qj.bff.stub;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RedisStandInConfig {

    public RedisStandInConfig(@Value("${bff.redis.host}") String host, @Value("${bff.redis.port}") int port) {
        SupDisUtil.connect(host, port);
    }
}
