/*
 * Declares no members of its own, so implementers need only satisfy what BaseView requires.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface BasicView extends BaseView {
}
