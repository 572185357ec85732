/*
 * Presents a javax.net.ssl.SSLSocketFactory to Java callers while the real work happens in a
 * managed .NET peer type. The static initializer registers the native method list with the Mono
 * runtime, and the constructor activates the paired managed object. Each public override of
 * createSocket, getDefaultCipherSuites and getSupportedCipherSuites calls its matching native n_
 * method and returns that result. refList keeps Java objects reachable while the managed side uses
 * them.
 */
package ixrozo;

public class PinningSSLSocketFactory
	extends javax.net.ssl.SSLSocketFactory
	implements
		mono.android.IGCUserPeer
{
public static final String __md_methods;
	static {
		// Each newline-separated entry gives a native method name, its JNI signature and the
		// managed handler that supplies it, and the runtime reads these to bind the n_ methods.
		__md_methods = 
			"n_createSocket:(Ljava/net/Socket;Ljava/lang/String;IZ)Ljava/net/Socket;:GetCreateSocket_Ljava_net_Socket_Ljava_lang_String_IZHandler\n" +
			"n_createSocket:(Ljava/lang/String;I)Ljava/net/Socket;:GetCreateSocket_Ljava_lang_String_IHandler\n" +
			"n_createSocket:(Ljava/lang/String;ILjava/net/InetAddress;I)Ljava/net/Socket;:GetCreateSocket_Ljava_lang_String_ILjava_net_InetAddress_IHandler\n" +
			"n_createSocket:(Ljava/net/InetAddress;I)Ljava/net/Socket;:GetCreateSocket_Ljava_net_InetAddress_IHandler\n" +
			"n_createSocket:(Ljava/net/InetAddress;ILjava/net/InetAddress;I)Ljava/net/Socket;:GetCreateSocket_Ljava_net_InetAddress_ILjava_net_InetAddress_IHandler\n" +
			"n_getDefaultCipherSuites:()[Ljava/lang/String;:GetGetDefaultCipherSuitesHandler\n" +
			"n_getSupportedCipherSuites:()[Ljava/lang/String;:GetGetSupportedCipherSuitesHandler\n" +
			"";
		// Registration has to happen before any native method is called, which is why it sits in
		// the static initializer that runs on class load.
		mono.android.Runtime.register ("Driven.Droid.Platform.PinningSSLSocketFactory, Driven.Android", PinningSSLSocketFactory.class, __md_methods);
	}


	public PinningSSLSocketFactory ()
	{
		super ();
		// Activate creates the managed counterpart with an empty constructor signature and no
		// arguments, and ties it to this Java instance.
		if (PinningSSLSocketFactory.class == PinningSSLSocketFactory.class)
			mono.android.TypeManager.Activate ("Driven.Droid.Platform.PinningSSLSocketFactory, Driven.Android", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Implemented in managed code; the public override below only forwards its arguments and
	 * returns the managed result.
	 */
	private native java.net.Socket n_createSocket (java.net.Socket socket, java.lang.String host, int port, boolean autoClose);

	@Override
	public java.net.Socket createSocket (java.net.Socket socket, java.lang.String host, int port, boolean autoClose)
	{
		return n_createSocket (socket, host, port, autoClose);
	}


	private native java.net.Socket n_createSocket (java.lang.String host, int port);

	@Override
	public java.net.Socket createSocket (java.lang.String host, int port)
	{
		return n_createSocket (host, port);
	}


	private native java.net.Socket n_createSocket (java.lang.String host, int port, java.net.InetAddress localAddress, int localPort);

	@Override
	public java.net.Socket createSocket (java.lang.String host, int port, java.net.InetAddress localAddress, int localPort)
	{
		return n_createSocket (host, port, localAddress, localPort);
	}


	private native java.net.Socket n_createSocket (java.net.InetAddress address, int port);

	@Override
	public java.net.Socket createSocket (java.net.InetAddress address, int port)
	{
		return n_createSocket (address, port);
	}


	private native java.net.Socket n_createSocket (java.net.InetAddress address, int port, java.net.InetAddress localAddress, int localPort);

	@Override
	public java.net.Socket createSocket (java.net.InetAddress address, int port, java.net.InetAddress localAddress, int localPort)
	{
		return n_createSocket (address, port, localAddress, localPort);
	}


	private native java.lang.String[] n_getDefaultCipherSuites ();

	@Override
	public java.lang.String[] getDefaultCipherSuites ()
	{
		return n_getDefaultCipherSuites ();
	}


	private native java.lang.String[] n_getSupportedCipherSuites ();

	@Override
	public java.lang.String[] getSupportedCipherSuites ()
	{
		return n_getSupportedCipherSuites ();
	}

	/**
	 * Created lazily, so it stays null until the first monodroidAddReference call;
	 * monodroidClearReferences empties it but keeps the list object.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
