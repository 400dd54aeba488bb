/*
 * A thin wrapper over an SLF4J logger that writes each entry as "code: message". It uses
 * placeholders, so the text is built only when that level is enabled.
 */
package cn.com.qj.bff.core.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志: 编码与内容一并输出
 *
 */
public class BffLogger {

    private final Logger log;

    public BffLogger(Class<?> clazz) {
        this.log = LoggerFactory.getLogger(clazz);
    }

    public void error(String code) {
        // Logs the code alone, with no message part.
        log.error(code);
    }

    public void error(String code, Object msg) {
        log.error("{}: {}", code, msg);
    }

    public void info(String code, Object msg) {
        log.info("{}: {}", code, msg);
    }

    public void debug(String code, Object msg) {
        log.debug("{}: {}", code, msg);
    }
}
