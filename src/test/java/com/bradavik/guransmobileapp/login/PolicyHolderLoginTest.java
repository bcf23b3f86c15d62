/*
 * Checks the policy holder login through the Customers and Agents helpers, reading each started
 * screen's class and the "Session" preferences. The tests cover four cases. A right password opens
 * CustomerDashboard and then logs in again from the stored session. A wrong stored password shows
 * its message while the form still works. A forced change must first check the old password. A
 * local HttpServer accepts the login but answers every other path with a 500, and no screen may be
 * started.
 */
package com.bradavik.guransmobileapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.StandInRule;
import com.bradavik.guransmobileapp.login.agent.Agents;
import com.bradavik.guransmobileapp.login.customer.Customers;
import com.bradavik.guransmobileapp.login.customer.ForceChangePasswordClient;
import com.bradavik.guransmobileapp.login.customer.dashboard.CustomerDashboard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;


@RunWith(RobolectricTestRunner.class)
public class PolicyHolderLoginTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void rightPasswordStoresTheSessionAndOpensTheDashboardThenAgainByItself() throws Exception {
        Agents.token();
        Customers.login("P10001", "client123");
        assertEquals(CustomerDashboard.class.getName(), Customers.next().getComponent().getClassName());
        // The customer session is kept in "Session", apart from the agents' "SessionAgent".
        SharedPreferences session = Agents.prefs("Session");
        assertEquals("C2001", session.getString("clientId", null));
        assertEquals("Anil Kumar Example", session.getString("name", null));

        // No code or password is passed this time, so reaching the dashboard again has to come
        // from what the first login stored.
        Customers.login(null, null);
        assertEquals(CustomerDashboard.class.getName(), Customers.next().getComponent().getClassName());
    }

    @Test
    public void wrongStoredPasswordGivesItsMessageAndTheButtonStillLogsIn() throws Exception {
        // Stores a session holding a wrong password, so the next opening of login tries it without
        // the form.
        Customers.session("P10001", "wrong", null);
        Customers.login(null, null);
        StandInRule.await(() -> ShadowToast.getLatestToast() != null);
        // The text differs from the agent screen's "UserName" in case, so each screen's own
        // message is checked.
        assertEquals("Username / Password incorrect", ShadowToast.getTextOfLatestToast());

        // The button still logs in after the failed automatic attempt.
        Customers.login("P10001", "client123");
        assertEquals(CustomerDashboard.class.getName(), Customers.next().getComponent().getClassName());
    }

    @Test
    public void forcedChangeChecksTheOldPasswordThenLeadsBackToLoginWhereTheNewOneWorks() throws Exception {
        Agents.token();
        Customers.login("P10003", "first2002");
        Intent next = Customers.next();
        assertEquals(ForceChangePasswordClient.class.getName(), next.getComponent().getClassName());

        ForceChangePasswordClient change = Robolectric.buildActivity(ForceChangePasswordClient.class, next).setup().get();
        // A wrong old password must be refused with a toast while the change screen stays open for
        // the next try.
        Customers.change(change, "nope", "new2002", "new2002");
        StandInRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Old Password Doesn't Match", ShadowToast.getTextOfLatestToast());

        Customers.change(change, "first2002", "new2002", "new2002");
        assertEquals(LoginActivity.class.getName(), Customers.next().getComponent().getClassName());
        // The whole customer session is emptied after the change, not only the username.
        assertTrue(Agents.prefs("Session").getAll().isEmpty());
        Customers.login("P10003", "new2002");
        assertEquals(CustomerDashboard.class.getName(), Customers.next().getComponent().getClassName());
    }

    @Test
    public void detailsAnsweredWithAnErrorLeaveTheLoginScreenOpen() throws Exception {
        Agents.token();
        // The login is accepted, but the client's details are answered with a 500 and no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] accepted = "{\"responseCode\":\"0\",\"id\":\"0\",\"clientId\":\"C2001\"}".getBytes(StandardCharsets.UTF_8);
            // Only a path ending in /validateclient gets 200 and a body accepting the login for
            // C2001. Every other path gets 500.
            boolean login = exchange.getRequestURI().getPath().endsWith("/validateclient");
            // A response length of -1 tells HttpServer to send no body, so the empty write keeps
            // one path through the handler for both cases.
            exchange.sendResponseHeaders(login ? 200 : 500, login ? accepted.length : -1);
            exchange.getResponseBody().write(login ? accepted : new byte[0]);
            exchange.close();
        });
        server.start();
        // Points api.base.url at the port the server actually got, so the login goes to this
        // handler.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Customers.login("P10001", "client123");
            // Waits on the app's cached client so the failing details request has been answered
            // before the check.
            StandInRule.awaitCalls(ApiClientHosted.getCacheEnabledRetrofit(RuntimeEnvironment.getApplication()));
            // A null next activity means no dashboard, and no other screen, was started after the
            // 500.
            assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Stopping in finally releases the port even when an assertion fails. A delay of 0
            // does not wait for open exchanges.
            server.stop(0);
        }
    }
}
