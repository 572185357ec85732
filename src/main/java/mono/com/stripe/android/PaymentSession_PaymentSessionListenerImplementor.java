/*
 * Relays PaymentSession state changes to managed code. Communication-state flips, errors and new
 * session data each arrive through a listener method and are passed unchanged to a native method.
 * The static block registers the three-entry method table with the Mono Android runtime, and the
 * constructor attaches the managed peer to each new instance.
 */
package mono.com.stripe.android;

public class PaymentSession_PaymentSessionListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.stripe.android.PaymentSession.PaymentSessionListener
{
	/**
	 * Holds three newline-terminated entries, one per callback; the Z in the first signature is
	 * the JNI code for the boolean argument.
	 */
	public static final String __md_methods = 
			"n_onCommunicatingStateChanged:(Z)V:GetOnCommunicatingStateChanged_ZHandler:Com.Stripe.Android.PaymentSession/IPaymentSessionListenerInvoker, StripeAndroid\n" +
			"n_onError:(ILjava/lang/String;)V:GetOnError_ILjava_lang_String_Handler:Com.Stripe.Android.PaymentSession/IPaymentSessionListenerInvoker, StripeAndroid\n" +
			"n_onPaymentSessionDataChanged:(Lcom/stripe/android/PaymentSessionData;)V:GetOnPaymentSessionDataChanged_Lcom_stripe_android_PaymentSessionData_Handler:Com.Stripe.Android.PaymentSession/IPaymentSessionListenerInvoker, StripeAndroid\n" +
			"";
	static {
		mono.android.Runtime.register ("Com.Stripe.Android.PaymentSession+IPaymentSessionListenerImplementor, StripeAndroid", PaymentSession_PaymentSessionListenerImplementor.class, __md_methods);
	}


	public PaymentSession_PaymentSessionListenerImplementor ()
	{
		super ();
		if (PaymentSession_PaymentSessionListenerImplementor.class == PaymentSession_PaymentSessionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Stripe.Android.PaymentSession+IPaymentSessionListenerImplementor, StripeAndroid", "", this, new java.lang.Object[] {  });
	}


	public void onCommunicatingStateChanged (boolean p0)
	{
		// The flag is forwarded unchanged, and repeated values are not filtered out.
		n_onCommunicatingStateChanged (p0);
	}

	private native void n_onCommunicatingStateChanged (boolean p0);


	public void onError (int p0, java.lang.String p1)
	{
		n_onError (p0, p1);
	}

	private native void n_onError (int p0, java.lang.String p1);


	public void onPaymentSessionDataChanged (com.stripe.android.PaymentSessionData p0)
	{
		n_onPaymentSessionDataChanged (p0);
	}

	private native void n_onPaymentSessionDataChanged (com.stripe.android.PaymentSessionData p0);

	private java.util.ArrayList refList;
	/**
	 * Each added object stays strongly reachable from this Java instance until
	 * monodroidClearReferences empties the list.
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
