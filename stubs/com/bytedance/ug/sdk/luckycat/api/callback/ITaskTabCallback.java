// Stands in for LuckyCat's task-tab callback (com.bytedance.ug.sdk.luckycat.api.callback); the tree calls none of its members.
package com.bytedance.ug.sdk.luckycat.api.callback;

public interface ITaskTabCallback {
}
