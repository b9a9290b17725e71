// Stands in for the mobsec TTNet HTTP client (com.bytedance.mobsec.matrix.net).
package com.bytedance.mobsec.matrix.net;

public class TTNetHttpClient implements HttpClient {
}
