// Stands in for the mobsec HTTP client interface (com.bytedance.mobsec.matrix.net); the tree calls none of its members.
package com.bytedance.mobsec.matrix.net;

public interface HttpClient {
}
