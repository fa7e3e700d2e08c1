/*
 * Handles the location permission result for a row's start action: a grant stores the order as the
 * presenter's selectedOrder and starts checkUnloadBill, and a refusal shows a toast.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;

import io.reactivex.functions.Consumer;

class LocationPermissionConsumer implements Consumer<Boolean> {
    final OrderActionClickListener listener;

    LocationPermissionConsumer(OrderActionClickListener orderActionClickListener) {
        listener = orderActionClickListener;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // Set first, because later steps read selectedOrder.
            listener.presenter.selectedOrder = listener.order;
            listener.presenter.checkUnloadBill(listener.order);
        } else {
            listener.presenter.view.showToast(R.string.location_permission_denied);
        }
    }
}
