/*
 * Binds listed natives through JNI, forwarding calls reflectively to the receiver's peer.
 */
package mono.android;

/**
 * Stand-in for the Mono for Android runtime's registration. Each listed native method is bound
 * through JNI (monostub.c beside this folder) to a call on the managed peer that TypeManager
 * keeps for the receiver.
 */
public class Runtime
{
	static {
		System.loadLibrary ("monostub");
	}

	/** Each line of methods is name:signature:handler[:invoker type]. */
	public static void register (String managedType, Class nativeClass, String methods)
	{
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":");
			// Only name and signature are used; Mono also uses managedType and each handler to
			// find the managed method.
			bind (nativeClass, parts [0], parts [1]);
		}
	}

	private static native void bind (Class nativeClass, String name, String signature);

	/**
	 * Called by every bound native method: invokes the method named like it, less "n_", on the
	 * receiver's peer, through the Java type that the receiver's class extends or implements.
	 */
	static java.lang.Object call (java.lang.Object self, String name, String signature, java.lang.Object[] args) throws Throwable
	{
		java.lang.Object peer = TypeManager.peers.get (self);
		Class<?>[] types = java.lang.invoke.MethodType.fromMethodDescriptorString (signature, self.getClass ().getClassLoader ()).parameterArray ();
		java.util.List<Class<?>> supertypes = new java.util.ArrayList<> (java.util.Arrays.asList (self.getClass ().getInterfaces ()));
		supertypes.add (0, self.getClass ().getSuperclass ());
		for (Class<?> type : supertypes) {
			if (!type.isInstance (peer))
				continue;
			try {
				return type.getMethod (name.substring (2), types).invoke (peer, args);
			} catch (NoSuchMethodException e) {
				continue;
			} catch (java.lang.reflect.InvocationTargetException e) {
				throw e.getCause ();
			}
		}
		throw new AbstractMethodError (name + signature + " has no managed peer method");
	}
}
