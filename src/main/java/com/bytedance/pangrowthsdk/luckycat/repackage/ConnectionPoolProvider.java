package com.bytedance.pangrowthsdk.luckycat.repackage;

import okhttp3.ConnectionPool;

/** The one connection pool of the task-tab client. */
final class ConnectionPoolProvider {
    private static final ConnectionPoolProvider INSTANCE = new ConnectionPoolProvider();
    private final ConnectionPool pool = new ConnectionPool();

    static ConnectionPoolProvider getInstance() {
        return INSTANCE;
    }

    ConnectionPool getPool() {
        return pool;
    }
}
