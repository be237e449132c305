/*
 * Starts one JMSInvokerServer over an in-memory ActiveMQ broker, with only String registered, then
 * sends requests through JMSInvokerClient on the shared factory and checks the responses. The
 * invoke helper builds each request from a class name, a method name, an optional single String
 * argument, the fixed request queue and a response topic. The tests cover a successful call, two
 * error responses (an unknown method and a class that is not registered), the server's monitor
 * reply, and the collection of a discarded client. A last test checks that JMSInvokerLogger sends
 * its records to a Logger passed in. The server starts once in @BeforeClass, and every test reuses
 * its factory.
 */
package com.talvaria.common.jms.invoker.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talvaria.common.jms.invoker.common.IJMSInvokerConstants;
import com.talvaria.common.jms.invoker.common.InvocationParameter;
import com.talvaria.common.jms.invoker.common.InvocationRequest;
import com.talvaria.common.jms.invoker.common.InvocationResponse;
import com.talvaria.common.jms.invoker.server.JMSInvokerServer;
import com.talvaria.common.jms.invoker.utility.JMSInvokerLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A JMSInvokerClient reaches a JMSInvokerServer over an embedded broker.
 */
public class JMSInvokerTest {
	private static final String QUEUE = "TEST_REQUEST_QUEUE";
	private static ActiveMQConnectionFactory factory;

	@BeforeClass
	public static void startServer() {
		factory = new ActiveMQConnectionFactory("vm://invoker-test?broker.persistent=false&broker.useJmx=false");
		// JMSInvokerServer keeps static state: one server for the whole test JVM
		new JMSInvokerServer(factory, new String[] {QUEUE}, new Class<?>[] {String.class}).startup();
	}

	private static InvocationResponse invoke(String className, String methodName, String argument) throws Exception {
		InvocationRequest request = new InvocationRequest();
		request.setClassName(className);
		request.setMethodName(methodName);
		// With a null argument no parameters are set at all, as in the calls with no arguments in
		// the error test.
		if (argument != null) {
			InvocationParameter parameter = new InvocationParameter();
			parameter.setClassName(String.class.getName());
			parameter.setObject(argument);
			request.setParameters(new InvocationParameter[] {parameter});
		}
		request.setRequestQueueName(QUEUE);
		request.setResponseTopicName("TEST_RESPONSE_TOPIC");
		return new JMSInvokerClient(factory, null, false).invoke(request);
	}

	@Test
	public void invocationReturnsTheMethodsResult() throws Exception {
		// The expected "abc" holds only if concat runs on an empty String, since "".concat("abc")
		// gives "abc".
		InvocationResponse response = invoke(String.class.getName(), "concat", "abc");
		// The response's message is the assertion text, so a failure shows the server's error.
		assertTrue(response.getMessage(), response.isOK());
		assertEquals("abc", response.getReturnObject());
	}

	@Test
	public void failedInvocationsComeBackAsErrorResponses() throws Exception {
		InvocationResponse response = invoke(String.class.getName(), "noSuchMethod", null);
		assertTrue(response.isError());
		assertTrue(response.getMessage(), response.getMessage().contains("noSuchMethod"));

		// StringBuilder has a toString method but is not in the class array given to the server in
		// startServer, so the call must be refused.
		response = invoke(StringBuilder.class.getName(), "toString", null);
		assertTrue(response.isError());
		assertTrue(response.getMessage(), response.getMessage().contains("has not been registered"));
	}

	@Test
	public void monitorMessageGetsTheServersReply() throws Exception {
		// Unlike invoke, this client is built with true as its third argument, and the monitor
		// message must come back as SERVER_STATUS_UP from the running server.
		JMSInvokerClient client = new JMSInvokerClient(factory, null, true);
		assertEquals(IJMSInvokerConstants.SERVER_STATUS_UP, client.getAsyncMessageSender().sendMonitorMessage());

		// a client that is no longer used goes, with its monitor timer
		WeakReference<JMSInvokerClient> discarded = new WeakReference<>(new JMSInvokerClient(factory, null, true));
		// One System.gc call need not clear a weak reference. The loop therefore tries up to 50
		// times with 100 ms pauses, about 5 seconds at most, and stops as soon as the reference is
		// cleared.
		for (int i = 0; i < 50 && discarded.get() != null; i++) {
			System.gc();
			Thread.sleep(100);
		}
		// Passes only if nothing, not even the monitor timer, still holds a strong reference to
		// the discarded client.
		assertNull(discarded.get());
	}

	@Test
	public void loggerKeepsStackTracesAndTakesAnyCaller() {
		Logger logger = Logger.getLogger("JMSInvokerTest"); // no level of its own
		// Without the parent handlers, records reach only the list below and not the console.
		logger.setUseParentHandlers(false);
		List<LogRecord> records = new ArrayList<>();
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				records.add(record);
			}

			public void flush() {
			}

			public void close() {
			}
		});
		JMSInvokerLogger.setLogger(logger);
		try {
			Exception exception = new Exception("failed");
			JMSInvokerLogger.logException(exception, this, "test");
			// The three calls pass an object, null and a String as the caller, to show that each
			// kind is accepted.
			JMSInvokerLogger.logError("no caller", null, "test");
			JMSInvokerLogger.logInfo("named caller", "NamedCaller", "test");
			// The records are in call order: index 0 is the exception, 1 the error and 2 the info.
			assertSame(exception, records.get(0).getThrown());
			assertEquals("no caller", records.get(1).getMessage());
			// A String caller is used as the source class name just as given.
			assertEquals("NamedCaller", records.get(2).getSourceClassName());
		} finally {
			// Clears the logger set above. It sits in finally so that this happens even when an
			// assertion fails.
			JMSInvokerLogger.setLogger(null);
		}
	}
}
