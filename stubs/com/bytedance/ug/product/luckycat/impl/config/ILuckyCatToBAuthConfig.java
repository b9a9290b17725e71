// Stands in for LuckyCat's auth config interface (com.bytedance.ug.product.luckycat.impl.config); the tree calls none of its members.
package com.bytedance.ug.product.luckycat.impl.config;

public interface ILuckyCatToBAuthConfig {
}
