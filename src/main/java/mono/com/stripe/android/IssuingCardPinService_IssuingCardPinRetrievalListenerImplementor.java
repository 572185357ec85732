/*
 * Forwards PIN-retrieval results from Stripe's IssuingCardPinService to a managed implementation.
 * When Java calls onError or onIssuingCardPinRetrieved, each method passes its arguments straight
 * to a native method that is registered when the class loads. That registration in the static
 * block must happen before any native call can be resolved. Construction then links the Java
 * object to its managed peer.
 */
package mono.com.stripe.android;

public class IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.stripe.android.IssuingCardPinService.IssuingCardPinRetrievalListener
{
	public static final String __md_methods = 
			"n_onError:(Lcom/stripe/android/IssuingCardPinService$CardPinActionError;Ljava/lang/String;Ljava/lang/Throwable;)V:GetOnError_Lcom_stripe_android_IssuingCardPinService_CardPinActionError_Ljava_lang_String_Ljava_lang_Throwable_Handler:Com.Stripe.Android.IssuingCardPinService/IIssuingCardPinRetrievalListenerInvoker, StripeAndroid\n" +
			"n_onIssuingCardPinRetrieved:(Ljava/lang/String;)V:GetOnIssuingCardPinRetrieved_Ljava_lang_String_Handler:Com.Stripe.Android.IssuingCardPinService/IIssuingCardPinRetrievalListenerInvoker, StripeAndroid\n" +
			"";
	static {
		// Registers under the managed type name so the runtime can bind the two native methods
		// listed above to their handlers.
		mono.android.Runtime.register ("Com.Stripe.Android.IssuingCardPinService+IIssuingCardPinRetrievalListenerImplementor, StripeAndroid", IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor.class, __md_methods);
	}


	public IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor ()
	{
		super ();
		if (IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor.class == IssuingCardPinService_IssuingCardPinRetrievalListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Stripe.Android.IssuingCardPinService+IIssuingCardPinRetrievalListenerImplementor, StripeAndroid", "", this, new java.lang.Object[] {  });
	}


	public void onError (com.stripe.android.IssuingCardPinService.CardPinActionError p0, java.lang.String p1, java.lang.Throwable p2)
	{
		n_onError (p0, p1, p2);
	}

	private native void n_onError (com.stripe.android.IssuingCardPinService.CardPinActionError p0, java.lang.String p1, java.lang.Throwable p2);


	public void onIssuingCardPinRetrieved (java.lang.String p0)
	{
		n_onIssuingCardPinRetrieved (p0);
	}

	private native void n_onIssuingCardPinRetrieved (java.lang.String p0);

	private java.util.ArrayList refList;
	/**
	 * Creates the list on first use, so instances that never hold references allocate none;
	 * duplicate objects are kept.
	 */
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
