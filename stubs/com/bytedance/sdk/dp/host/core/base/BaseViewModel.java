// Stand-in for the content SDK's host.core.base.BaseViewModel: a ViewModel whose live data carry Result values.
package com.bytedance.sdk.dp.host.core.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public enum State {
        SUCCESS,
        FAILED
    }

    /** A loaded value with its state. */
    public static class Result<T> {
        private final State state;
        private final T data;
        private final Object extra;

        public Result(State state, T data) {
            this(state, data, null);
        }

        /** extra: what else the load tells, e.g. whether there is more. */
        public Result(State state, T data, Object extra) {
            this.state = state;
            this.data = data;
            this.extra = extra;
        }

        public Object getExtra() { return extra; }

        public State getState() { return state; }
        public T getData() { return data; }
    }
}
