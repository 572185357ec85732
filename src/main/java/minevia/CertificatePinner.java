/*
 * Java-side peer of a managed CertificatePinner type that binds no native methods: class loading
 * registers it with the Mono runtime, and the constructor activates the managed object.
 */
package minevia;

public class CertificatePinner
	implements
		mono.android.IGCUserPeer
{
public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("CertificatePinner, ModernHttpClient", CertificatePinner.class, __md_methods);
	}


	public CertificatePinner ()
	{
		super ();
		if (CertificatePinner.class == CertificatePinner.class)
			mono.android.TypeManager.Activate ("CertificatePinner, ModernHttpClient", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Keeps objects passed to monodroidAddReference reachable until monodroidClearReferences
	 * empties the list.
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
