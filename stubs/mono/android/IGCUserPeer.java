/*
 * Declares the two calls by which a peer holds and drops references.
 */
package mono.android;

/**
 * Stand-in for the Mono for Android runtime's IGCUserPeer: the two members through which the
 * runtime's collector keeps objects of the managed side reachable from a Java peer.
 */
public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);

	void monodroidClearReferences ();
}
