package com.weldadex.logisticsdriver.mvp.view;

/**
 * Callbacks of the paged trailer list a trailer is picked from; each success carries one page.
 */
public interface SelectTrailerView extends TrailerView {
}
