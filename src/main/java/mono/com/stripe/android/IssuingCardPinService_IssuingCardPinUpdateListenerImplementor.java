/*
 * Routes PIN-update outcomes from IssuingCardPinService into managed code. onError and
 * onIssuingCardPinUpdated call their native twins, which the Mono Android runtime binds through
 * the method table registered in the static initializer. The constructor activates the managed
 * peer, and the reference list holds Java objects on its behalf.
 */
package mono.com.stripe.android;

public class IssuingCardPinService_IssuingCardPinUpdateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.stripe.android.IssuingCardPinService.IssuingCardPinUpdateListener
{
	/**
	 * The update callback carries no data, so its JNI signature is ()V, unlike the retrieval
	 * listener's String argument.
	 */
	public static final String __md_methods = 
			"n_onError:(Lcom/stripe/android/IssuingCardPinService$CardPinActionError;Ljava/lang/String;Ljava/lang/Throwable;)V:GetOnError_Lcom_stripe_android_IssuingCardPinService_CardPinActionError_Ljava_lang_String_Ljava_lang_Throwable_Handler:Com.Stripe.Android.IssuingCardPinService/IIssuingCardPinUpdateListenerInvoker, StripeAndroid\n" +
			"n_onIssuingCardPinUpdated:()V:GetOnIssuingCardPinUpdatedHandler:Com.Stripe.Android.IssuingCardPinService/IIssuingCardPinUpdateListenerInvoker, StripeAndroid\n" +
			"";
	static {
		mono.android.Runtime.register ("Com.Stripe.Android.IssuingCardPinService+IIssuingCardPinUpdateListenerImplementor, StripeAndroid", IssuingCardPinService_IssuingCardPinUpdateListenerImplementor.class, __md_methods);
	}


	public IssuingCardPinService_IssuingCardPinUpdateListenerImplementor ()
	{
		super ();
		if (IssuingCardPinService_IssuingCardPinUpdateListenerImplementor.class == IssuingCardPinService_IssuingCardPinUpdateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Stripe.Android.IssuingCardPinService+IIssuingCardPinUpdateListenerImplementor, StripeAndroid", "", this, new java.lang.Object[] {  });
	}


	public void onError (com.stripe.android.IssuingCardPinService.CardPinActionError p0, java.lang.String p1, java.lang.Throwable p2)
	{
		n_onError (p0, p1, p2);
	}

	private native void n_onError (com.stripe.android.IssuingCardPinService.CardPinActionError p0, java.lang.String p1, java.lang.Throwable p2);


	public void onIssuingCardPinUpdated ()
	{
		// Completion carries no value, so the native side only learns that the update finished.
		n_onIssuingCardPinUpdated ();
	}

	private native void n_onIssuingCardPinUpdated ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list allocated for reuse, and if no list exists yet, nothing happens.
		if (refList != null)
			refList.clear ();
	}
}
