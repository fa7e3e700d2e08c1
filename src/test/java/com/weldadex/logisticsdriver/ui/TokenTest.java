/*
 * Sets a token the backend does not know and then makes one API call through LogisStatusFunc. It
 * checks both results of the rejected token: the call fails with a LogisApiException that carries
 * the code, and a message type arrives on the default EventBus. The test object subscribes itself
 * to that bus only while the call runs.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valsavan.base.api.network.ApiServiceFactory;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;

import java.util.ArrayList;
import java.util.List;

import net.ellazo.ComplaintApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import app.event.EventMessage;
import app.event.MessageTypeEvent;
import app.location.SharedPrefUtils;

/** An expired token: the back end answers 1001, the app posts event 8192. */
public class TokenTest extends AppTest {

    /**
     * Holds the message type of each EventMessage received while registered, read only after
     * unregistering.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage event) {
        // The cast expects each EventMessage posted during the call to be a MessageTypeEvent.
        events.add(((MessageTypeEvent) event).getMessageType());
    }

    @Test
    public void unknownTokenPostsEvent8192AndFailsAsInvalidToken() {
        SharedPrefUtils.putStringValue("shared_preference_token", "no-such-token");
        // Registering before the call catches an event posted during it. The finally unregisters
        // even when an assertion fails, so later tests on the shared bus do not add to this list.
        EventBus.getDefault().register(this);
        try {
            ApiServiceFactory.createService(ComplaintApi.class).checkOldPwd("x")
                    .map(new LogisStatusFunc<>()).blockingFirst();
            // Reached only if the call returned a value, which counts as a failure.
            throw new AssertionError("accepted");
        } catch (LogisApiException e) {
            assertEquals(1001, e.getCode());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(events.contains(8192));
    }
}
