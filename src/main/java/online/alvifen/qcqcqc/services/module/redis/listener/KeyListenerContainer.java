/*
 * Subscribes each injected expired, delete and update listener bean to its Redis keyevent channel
 * for any database index. Every bean gets its own wrapper that forwards a message only when the
 * bean's key regex is null or matches the whole message text.
 */
package online.alvifen.qcqcqc.services.module.redis.listener;

import online.alvifen.qcqcqc.services.module.redis.listener.interfaces.*;
import org.springframework.data.redis.connection.*;
import org.springframework.data.redis.listener.*;
import org.springframework.stereotype.Component;

import java.util.List;

/** Calls listener beans on Redis keyevents. */
@Component
public class KeyListenerContainer extends RedisMessageListenerContainer {

    public KeyListenerContainer(RedisConnectionFactory factory, List<KeyExpiredListener> expired,
            List<KeyDeleteListener> deleted, List<KeyUpdateListener> updated) {
        setConnectionFactory(factory);
        expired.forEach(l -> add("expired", l.listenerKey(), l::onMessage));
        deleted.forEach(l -> add("del", l.listenerKey(), l::onMessage));
        updated.forEach(l -> add("set", l.listenerKey(), l::onMessage));
    }

    private void add(String event, String key, MessageListener listener) {
        addMessageListener((message, pattern) -> {
            // String.matches needs the entire message text to match, so a regex such as "user:"
            // misses "user:1" and has to be written "user:.*".
            if (key == null || message.toString().matches(key)) {
                listener.onMessage(message, pattern);
            }
        }, new PatternTopic("__keyevent@*__:" + event));
    }

}
