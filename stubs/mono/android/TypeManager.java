/*
 * Activate ignores sig and parameterList, which Mono passes to the managed constructor.
 */
package mono.android;

/**
 * Stand-in for the Mono for Android runtime's TypeManager. The managed types are not in this
 * project, so the host says, for each Java class, what object is the managed peer of each new
 * instance; Activate keeps that peer for Runtime's calls.
 */
public class TypeManager
{
	private static final java.util.Map<Class<?>, java.util.function.Supplier<?>> peerMakers = new java.util.concurrent.ConcurrentHashMap<> ();
	static final java.util.Map<java.lang.Object, java.lang.Object> peers = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<> ());

	public static void register (Class<?> javaClass, java.util.function.Supplier<?> peer)
	{
		peerMakers.put (javaClass, peer);
	}

	public static void Activate (String typeName, String sig, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		java.util.function.Supplier<?> peer = peerMakers.get (instance.getClass ());
		if (peer == null)
			throw new IllegalStateException ("no managed peer given for " + typeName);
		peers.put (instance, peer.get ());
	}
}
