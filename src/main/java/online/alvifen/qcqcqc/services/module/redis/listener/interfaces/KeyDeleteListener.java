/*
 * Callback contract for a Spring Data Redis message and its matched pattern bytes, plus an
 * optional key regex.
 */
package online.alvifen.qcqcqc.services.module.redis.listener.interfaces;

import org.intellij.lang.annotations.Language;
import org.springframework.data.redis.connection.Message;

public interface KeyDeleteListener {

    void onMessage(Message message, byte[] pattern);

    @Language("RegExp")
    default String listenerKey() {
        // Null unless an implementer overrides it.
        return null;
    }

}
