// Stands in for XPopup 2.x's XPopup and XPopup.Builder (com.lxj.xpopup, not served): collects popup settings and hands them to the popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import unnamed.PopupDismissCallback;

public class XPopup {

    /** Settings made here reach a popup when it is passed to asCustom (or ᴟ). */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            popupInfo.dismissOnBackPressed = value;
            return this;
        }

        /** dismissOnBackPressed under the callers' scrambled name. */
        public Builder ሼ(Boolean value) {
            return dismissOnBackPressed(value);
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            popupInfo.dismissOnTouchOutside = value;
            return this;
        }

        /** dismissOnTouchOutside under the callers' scrambled name. */
        public Builder ᜡ(Boolean value) {
            return dismissOnTouchOutside(value);
        }

        public Builder autoDismiss(Boolean value) {
            popupInfo.autoDismiss = value;
            return this;
        }

        public Builder hasShadowBg(Boolean value) {
            popupInfo.hasShadowBg = value;
            return this;
        }

        /** The colour dimming the screen behind the popup. */
        public Builder ₤(int color) {
            popupInfo.shadowBgColor = color;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            popupInfo.isDestroyOnDismiss = value;
            return this;
        }

        /** isDestroyOnDismiss under the callers' scrambled name. */
        public Builder ᛱ(boolean value) {
            return isDestroyOnDismiss(value);
        }

        /** The popup's maximum width in px. */
        public Builder Ặ(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        /** A position offset of the popup in px; popups here are centred, so it is not kept. */
        public Builder ದ(int offset) {
            return this;
        }

        /** The popup's maximum height in px. */
        public Builder ᝥ(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        /** Ặ under its plain name. */
        public Builder maxWidth(int maxWidth) {
            return Ặ(maxWidth);
        }

        /** ᝥ under its plain name. */
        public Builder maxHeight(int maxHeight) {
            return ᝥ(maxHeight);
        }

        /** The callback that hears the popup's dismissal. */
        public Builder ᐍ(PopupDismissCallback callback) {
            popupInfo.callback = callback;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        /** Focus, status-bar and soft-input options of the window; a Dialog here handles these itself. */
        public Builder isRequestFocus(Boolean value) {
            return this;
        }

        public Builder จ(boolean value) {
            return this;
        }

        public Builder ଘ(boolean value) {
            return this;
        }

        public Builder ᯁ(boolean value) {
            return this;
        }

        /** Soft-input options (auto-open, move up to the keyboard) of a popup with a text field. */
        public Builder ᰐ(boolean value) {
            return this;
        }

        public Builder ဏ(boolean value) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            PopupAnimation own = popupView.popupInfo.popupAnimation;
            popupView.popupInfo = popupInfo;
            if (popupInfo.popupAnimation == null) {
                popupInfo.popupAnimation = own;
            }
            return popupView;
        }

        /** asCustom under the callers' scrambled name. */
        public BasePopupView ᴟ(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, bindLayoutId);
            popupView.setTitleContent(title, content);
            popupView.setButtonTexts(cancelBtnText, confirmBtnText);
            popupView.setListener(confirmListener, cancelListener);
            popupView.isHideCancel = isHideCancel;
            asCustom(popupView);
            return popupView;
        }
    }
}
