// Stands in for APM Insight's crash callback (com.apm.insight, scrambled name kept); the tree calls none of its members.
package com.apm.insight;

public interface u20b0 {
}
