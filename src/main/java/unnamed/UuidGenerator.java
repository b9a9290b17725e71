/*
 * Shared ValueProvider that ignores its arguments and returns a new random UUID string on each
 * call.
 */
package unnamed;

import java.util.UUID;

/**
 * uuid生成器
 */
public class UuidGenerator {

    public static ValueProvider<String> generator = new ValueProvider<String>() {
        @Override
        public String provide(Object[] args) {
            return UUID.randomUUID().toString();
        }
    };
}
