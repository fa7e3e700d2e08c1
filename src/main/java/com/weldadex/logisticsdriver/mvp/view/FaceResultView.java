package com.weldadex.logisticsdriver.mvp.view;

/**
 * The face check's result page: it only shows what it was given.
 */
public interface FaceResultView extends EmptyView {
}
