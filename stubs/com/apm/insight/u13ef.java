// Stands in for APM Insight's crash-info callback (com.apm.insight, scrambled name kept); the tree calls none of its members.
package com.apm.insight;

public interface u13ef {
}
