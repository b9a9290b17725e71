/*
 * Supplies the text shown for one marquee item.
 */
package com.ralrolio.common_business.widget.marqueeview;

public interface TextProvider {

    CharSequence getText();

}
