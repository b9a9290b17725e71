// Stands in for the mobsec default HTTP client (com.bytedance.mobsec.matrix.net).
package com.bytedance.mobsec.matrix.net;

public class DefaultHttpClient implements HttpClient {
}
