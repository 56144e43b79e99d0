/*
 * Checks that the container registers the three listener lists in expired, del, set order, each on
 * its own keyevent pattern.
 */
package online.alvifen.qcqcqc.services.module.redis.listener;

import org.springframework.data.redis.connection.*;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;
import org.springframework.data.redis.listener.Topic;

import java.util.*;

public class KeyListenerContainerTest {

    public void testListeners() {
        List<Message> heard = new ArrayList<>();
        new KeyListenerContainer(new LettuceConnectionFactory(), List.of((m, p) -> heard.add(m)),
                List.of((m, p) -> heard.add(m)), List.of((m, p) -> heard.add(m))) {
            @Override
            public void addMessageListener(MessageListener listener, Topic topic) {
                // The overridden subscription fires at once with an empty channel and the topic
                // pattern as body, so each recorded message prints as that pattern.
                listener.onMessage(new DefaultMessage(new byte[0], topic.getTopic().getBytes()), null);
            }
        };
        assert heard.toString().equals("[__keyevent@*__:expired, __keyevent@*__:del, __keyevent@*__:set]");
    }

}
