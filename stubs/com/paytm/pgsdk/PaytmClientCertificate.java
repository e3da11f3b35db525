// Stand-in replacement for the Paytm payments SDK (com.paytm.pgsdk), not the real library.
package com.paytm.pgsdk;

/** Client certificate for the payment session; the app passes none (null). */
public class PaytmClientCertificate {
}
