/*
 * Checks, against peers given through TypeManager.register, that each generated class forwards to
 * its peer: sockets and cipher suites come from the default SSLSocketFactory, a connect failure
 * surfaces as IOException, a CertificatePinner runs its supplier once, listener calls reach the
 * right recorder in order, and an added reference lives until cleared. Registrations happen once
 * before any test, and the calls list and pinners counter are static and shared, so tests clear
 * them or read them relatively.
 */
import static org.junit.Assert.*;

import com.stripe.android.EphemeralKeyUpdateListener;
import com.stripe.android.IssuingCardPinService;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionData;
import ixrozo.PinningSSLSocketFactory;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import minevia.CertificatePinner;
import mono.android.IGCUserPeer;
import mono.android.TypeManager;
import mono.com.stripe.android.*;
import org.junit.BeforeClass;
import org.junit.Test;

/** One test a job of shared/JOBS.md, each class given its peers as the host gives them. */
public class JobsTest
{
	/**
	 * Filled by every recorder peer in call order; only listenerCallsReachTheirOwnPeers reads it,
	 * after clearing it.
	 */
	static final List<String> calls = new ArrayList<> ();
	/**
	 * Counts CertificatePinner peers made; the Integer returned by incrementAndGet is itself used
	 * as the peer.
	 */
	static final AtomicInteger pinners = new AtomicInteger ();

	/** A peer that records each call with the name of its peer and its arguments. */
	static <T> T recorder (Class<T> type, String peer)
	{
		return type.cast (Proxy.newProxyInstance (type.getClassLoader (), new Class<?>[] { type },
			(proxy, method, args) -> {
				// Arrays.toString gives "null" when args is null, as for a method with no
				// parameters, hence "update onIssuingCardPinUpdated null" below.
				calls.add (peer + " " + method.getName () + " " + Arrays.toString (args));
				return null;
			}));
	}

	@BeforeClass
	public static void givePeers ()
	{
		TypeManager.register (PinningSSLSocketFactory.class, SSLSocketFactory::getDefault);
		TypeManager.register (CertificatePinner.class, () -> pinners.incrementAndGet ());
		TypeManager.register (EphemeralKeyUpdateListenerImplementor.class, () -> recorder (EphemeralKeyUpdateListener.class, "key"));
		TypeManager.register (IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor.class, () -> recorder (IssuingCardPinService.IssuingCardPinRetrievalListener.class, "retrieval"));
		TypeManager.register (IssuingCardPinService_IssuingCardPinUpdateListenerImplementor.class, () -> recorder (IssuingCardPinService.IssuingCardPinUpdateListener.class, "update"));
		TypeManager.register (PaymentSession_PaymentSessionListenerImplementor.class, () -> recorder (PaymentSession.PaymentSessionListener.class, "session"));
	}

	@Test
	public void socketsComeFromThePeer () throws IOException
	{
		PinningSSLSocketFactory factory = new PinningSSLSocketFactory ();
		try (ServerSocket server = new ServerSocket (0, 10, InetAddress.getByName ("127.0.0.1"))) {
			InetAddress address = server.getInetAddress ();
			int port = server.getLocalPort ();
			// One socket per createSocket overload, including the layered one, which connects a
			// plain socket first and wraps it under host name localhost; local port 0 picks any
			// free local port.
			Socket[] sockets = {
				factory.createSocket (address, port),
				factory.createSocket (new Socket (address, port), "localhost", port, true),
				factory.createSocket ("127.0.0.1", port),
				factory.createSocket ("127.0.0.1", port, address, 0),
				factory.createSocket (address, port, address, 0) };
			for (Socket socket : sockets) {
				assertTrue (socket instanceof SSLSocket);
				// Nothing accepts, but the six TCP connections, the plain one included, complete
				// in the backlog of 10; no TLS handshake happens until I/O.
				assertTrue (socket.isConnected ());
				assertEquals (port, socket.getPort ());
				socket.close ();
			}
		}
	}

	@Test
	public void thePeersExceptionReachesTheCaller () throws IOException
	{
		InetAddress address = InetAddress.getByName ("127.0.0.1");
		int port;
		// Binding and then closing a listener yields a port with nothing listening, so connecting
		// to it is refused.
		try (ServerSocket closed = new ServerSocket (0, 1, address)) {
			port = closed.getLocalPort ();
		}
		// The IOException from the default factory travels through Runtime.call, which unwraps
		// InvocationTargetException and rethrows the cause unchanged.
		assertThrows (IOException.class, () -> new PinningSSLSocketFactory ().createSocket (address, port));
	}

	@Test
	public void cipherSuitesAreThePeers ()
	{
		PinningSSLSocketFactory factory = new PinningSSLSocketFactory ();
		// getDefault is the same supplier registered for the factory, so both arrays must match
		// exactly, order included.
		SSLSocketFactory peer = (SSLSocketFactory) SSLSocketFactory.getDefault ();
		assertArrayEquals (peer.getDefaultCipherSuites (), factory.getDefaultCipherSuites ());
		assertArrayEquals (peer.getSupportedCipherSuites (), factory.getSupportedCipherSuites ());
	}

	@Test
	public void constructingAPinnerActivatesItsPeer ()
	{
		// Relative count, since other tests such as referencesStayUntilCleared also construct
		// pinners and test order is not fixed.
		int before = pinners.get ();
		new CertificatePinner ();
		assertEquals (before + 1, pinners.get ());
	}

	@Test
	public void listenerCallsReachTheirOwnPeers ()
	{
		calls.clear ();
		EphemeralKeyUpdateListenerImplementor keys = new EphemeralKeyUpdateListenerImplementor ();
		keys.onKeyUpdate ("{\"id\":\"ephkey_1\"}");
		keys.onKeyUpdateFailure (401, "expired");
		IllegalStateException cause = new IllegalStateException ("timeout");
		IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor retrieval = new IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor ();
		retrieval.onIssuingCardPinRetrieved ("1234");
		retrieval.onError (IssuingCardPinService.CardPinActionError.ONE_TIME_CODE_INCORRECT, "wrong code", cause);
		IssuingCardPinService_IssuingCardPinUpdateListenerImplementor update = new IssuingCardPinService_IssuingCardPinUpdateListenerImplementor ();
		update.onIssuingCardPinUpdated ();
		// A null cause is passed through and prints as null in the list.
		update.onError (IssuingCardPinService.CardPinActionError.EPHEMERAL_KEY_ERROR, "no key", null);
		PaymentSession_PaymentSessionListenerImplementor session = new PaymentSession_PaymentSessionListenerImplementor ();
		session.onCommunicatingStateChanged (true);
		session.onCommunicatingStateChanged (false);
		session.onError (500, "server");
		PaymentSessionData data = new PaymentSessionData ();
		session.onPaymentSessionDataChanged (data);
		// The list is in call order, and cause and data appear by their toString, so the very
		// objects reached the peers.
		assertEquals (Arrays.asList (
			"key onKeyUpdate [{\"id\":\"ephkey_1\"}]",
			"key onKeyUpdateFailure [401, expired]",
			"retrieval onIssuingCardPinRetrieved [1234]",
			"retrieval onError [ONE_TIME_CODE_INCORRECT, wrong code, " + cause + "]",
			"update onIssuingCardPinUpdated null",
			"update onError [EPHEMERAL_KEY_ERROR, no key, null]",
			"session onCommunicatingStateChanged [true]",
			"session onCommunicatingStateChanged [false]",
			"session onError [500, server]",
			"session onPaymentSessionDataChanged [" + data + "]"), calls);
	}

	@Test
	public void referencesStayUntilCleared ()
	{
		IGCUserPeer[] objects = { new PinningSSLSocketFactory (), new CertificatePinner (), new EphemeralKeyUpdateListenerImplementor (),
			new IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor (), new IssuingCardPinService_IssuingCardPinUpdateListenerImplementor (),
			new PaymentSession_PaymentSessionListenerImplementor () };
		for (IGCUserPeer object : objects) {
			// Clearing first leaves only the reference added below.
			object.monodroidClearReferences ();
			// Creating the object inside add leaves no local in this frame referring to it, so
			// only the peer's reference keeps it alive.
			WeakReference<Object> reference = add (object);
			// System.gc only requests a collection; the assertNull below depends on the JVM
			// honouring it.
			System.gc ();
			assertNotNull (reference.get ());
			object.monodroidClearReferences ();
			System.gc ();
			assertNull (reference.get ());
		}
	}

	private static WeakReference<Object> add (IGCUserPeer object)
	{
		Object added = new Object ();
		object.monodroidAddReference (added);
		return new WeakReference<> (added);
	}
}
