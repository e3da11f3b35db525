/*
 * Subclass of c_2 that adds no members of its own.
 */
package app.dispatch;

public class ApiClientStub extends com.google.android.gms.common.api.c_2 {

}
