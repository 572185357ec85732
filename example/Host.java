/*
 * Registers a printing peer supplier for each of six generated classes, creates one of each, then
 * drives them: two TLS sockets to a local listener, the cipher suite counts, each listener's
 * success and error calls, and a reference added to and cleared from the key listener.
 * Registration comes first, because TypeManager.Activate finds the peer by the instance's class
 * and throws when none was registered.
 */
import com.stripe.android.EphemeralKeyUpdateListener;
import com.stripe.android.IssuingCardPinService;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionData;
import ixrozo.PinningSSLSocketFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import javax.net.ssl.SSLSocketFactory;
import minevia.CertificatePinner;
import mono.android.TypeManager;
import mono.com.stripe.android.*;

/**
 * The host's part: hands the runtime stand-in a managed peer for each of the six classes, creates
 * them, and calls them as an HTTPS client and the Stripe SDK would.
 */
public class Host
{
	/** A managed peer that prints each call it receives with its arguments. */
	static <T> T printer (Class<T> type)
	{
		// Each call on the proxy lands in the handler, which prints the interface name, method and
		// arguments; null is returned, which fits the void listener methods called here.
		return type.cast (java.lang.reflect.Proxy.newProxyInstance (type.getClassLoader (), new Class<?>[] { type }, (proxy, method, args) -> {
			// args is null for a method with no parameters, such as onIssuingCardPinUpdated, so it
			// prints as [].
			System.out.println (type.getSimpleName () + "." + method.getName () + " " + Arrays.toString (args == null ? new Object[0] : args));
			return null;
		}));
	}

	static void print (String overload, Socket socket)
	{
		// Nothing calls accept, so a socket reports connected once its TCP connection is queued in
		// the backlog; no TLS handshake happens here.
		System.out.println ("createSocket (" + overload + "): " + socket.getClass ().getName () + " to port " + socket.getPort () + (socket.isConnected () ? ", connected" : ", not connected"));
	}

	public static void main (String[] args) throws Exception
	{
		// The factory's peer is the JVM's default SSLSocketFactory, so sockets and cipher suites
		// come from it; the pinner's peer below is a bare Object.
		TypeManager.register (PinningSSLSocketFactory.class, SSLSocketFactory::getDefault);
		TypeManager.register (CertificatePinner.class, Object::new);
		TypeManager.register (EphemeralKeyUpdateListenerImplementor.class, () -> printer (EphemeralKeyUpdateListener.class));
		TypeManager.register (IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor.class, () -> printer (IssuingCardPinService.IssuingCardPinRetrievalListener.class));
		TypeManager.register (IssuingCardPinService_IssuingCardPinUpdateListenerImplementor.class, () -> printer (IssuingCardPinService.IssuingCardPinUpdateListener.class));
		TypeManager.register (PaymentSession_PaymentSessionListenerImplementor.class, () -> printer (PaymentSession.PaymentSessionListener.class));

		PinningSSLSocketFactory factory = new PinningSSLSocketFactory ();
		new CertificatePinner ();
		EphemeralKeyUpdateListenerImplementor keys = new EphemeralKeyUpdateListenerImplementor ();
		IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor retrieval = new IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor ();
		IssuingCardPinService_IssuingCardPinUpdateListenerImplementor update = new IssuingCardPinService_IssuingCardPinUpdateListenerImplementor ();
		PaymentSession_PaymentSessionListenerImplementor session = new PaymentSession_PaymentSessionListenerImplementor ();

		// Port 0 takes any free port, bound to loopback with a backlog of 10.
		try (ServerSocket server = new ServerSocket (0, 10, InetAddress.getByName ("127.0.0.1"))) {
			int port = server.getLocalPort ();
			try (Socket socket = factory.createSocket ("127.0.0.1", port);
			     Socket layered = factory.createSocket (new Socket ("127.0.0.1", port), "127.0.0.1", port, true)) {
				print ("String, int", socket);
				print ("Socket, String, int, boolean", layered);
			}
		}
		// Both counts are the default factory's, read through the peer.
		System.out.println (factory.getDefaultCipherSuites ().length + " default and " + factory.getSupportedCipherSuites ().length + " supported cipher suites");

		keys.onKeyUpdate ("{\"id\":\"ephkey_1\",\"object\":\"ephemeral_key\",\"expires\":1765900000}");
		keys.onKeyUpdateFailure (401, "ephemeral key expired");
		retrieval.onIssuingCardPinRetrieved ("2468");
		retrieval.onError (IssuingCardPinService.CardPinActionError.ONE_TIME_CODE_INCORRECT, "one-time code incorrect", new java.io.IOException ("rejected"));
		update.onIssuingCardPinUpdated ();
		update.onError (IssuingCardPinService.CardPinActionError.ONE_TIME_CODE_EXPIRED, "one-time code expired", new java.io.IOException ("expired"));
		session.onCommunicatingStateChanged (true);
		session.onError (402, "card declined");
		session.onPaymentSessionDataChanged (new PaymentSessionData ());

		// JobsTest.referencesStayUntilCleared checks that an added object stays reachable until
		// the clear.
		keys.monodroidAddReference (new Object ());
		keys.monodroidClearReferences ();
		System.out.println ("a reference added to the key listener and cleared");
	}
}
