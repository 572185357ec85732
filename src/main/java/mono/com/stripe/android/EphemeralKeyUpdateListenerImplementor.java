/*
 * Bridges Stripe's EphemeralKeyUpdateListener callbacks into managed code through the Mono Android
 * runtime. The static block registers the class with its native method table, and the constructor
 * attaches a managed peer. Each listener method passes its arguments unchanged to a native
 * counterpart. The reference list keeps objects reachable for the runtime until it is cleared.
 */
package mono.com.stripe.android;

public class EphemeralKeyUpdateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.stripe.android.EphemeralKeyUpdateListener
{
	/**
	 * Holds one newline-terminated entry per native method. Each entry gives the native name, JNI
	 * signature, handler and invoker type, separated by colons, and the trailing empty string ends
	 * the table.
	 */
	public static final String __md_methods = 
			"n_onKeyUpdate:(Ljava/lang/String;)V:GetOnKeyUpdate_Ljava_lang_String_Handler:Com.Stripe.Android.IEphemeralKeyUpdateListenerInvoker, StripeAndroid\n" +
			"n_onKeyUpdateFailure:(ILjava/lang/String;)V:GetOnKeyUpdateFailure_ILjava_lang_String_Handler:Com.Stripe.Android.IEphemeralKeyUpdateListenerInvoker, StripeAndroid\n" +
			"";
	static {
		mono.android.Runtime.register ("Com.Stripe.Android.IEphemeralKeyUpdateListenerImplementor, StripeAndroid", EphemeralKeyUpdateListenerImplementor.class, __md_methods);
	}


	public EphemeralKeyUpdateListenerImplementor ()
	{
		super ();
		if (EphemeralKeyUpdateListenerImplementor.class == EphemeralKeyUpdateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Stripe.Android.IEphemeralKeyUpdateListenerImplementor, StripeAndroid", "", this, new java.lang.Object[] {  });
	}


	public void onKeyUpdate (java.lang.String p0)
	{
		n_onKeyUpdate (p0);
	}

	private native void n_onKeyUpdate (java.lang.String p0);


	public void onKeyUpdateFailure (int p0, java.lang.String p1)
	{
		n_onKeyUpdateFailure (p0, p1);
	}

	private native void n_onKeyUpdateFailure (int p0, java.lang.String p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
