/*
 * Adds nothing to BaseView, so any BaseView implementer's methods are all this type needs.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface CommonView extends BaseView {
}
