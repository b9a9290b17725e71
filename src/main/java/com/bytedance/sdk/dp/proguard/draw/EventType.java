/*
 * Event code holder built through three factory methods. Each factory passes its int to setType,
 * which stores nothing, and then calls one of the code setters, so getType returns that setter's
 * fixed code and never the argument.
 */
package com.bytedance.sdk.dp.proguard.draw;

class EventType {
    private int type;

    public static EventType ofCodeA(int type) {
        EventType e = new EventType();
        e.setType(type);
        e.setCodeA();
        return e;
    }

    public static EventType ofCodeC(int type) {
        EventType e = new EventType();
        e.setType(type);
        e.setCodeC();
        return e;
    }

    public static EventType ofCodeB(int type) {
        EventType e = new EventType();
        e.setType(type);
        e.setCodeB();
        return e;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
    }

    public void setCodeA() {
        type = 49;
    }

    public void setCodeB() {
        type = 1871;
    }

    public void setCodeC() {
        type = 1870;
    }
}
