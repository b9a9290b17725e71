// Stands in for APM Insight's crash kinds (com.apm.insight).
package com.apm.insight;

public enum CrashType {
    ALL, ANR, BLOCK, CUSTOM_JAVA, DART, ENSURE, JAVA, LAUNCH, NATIVE
}
