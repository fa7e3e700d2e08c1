/*
 * Shows the splash layout, asks for runtime permissions in three groups one after another, then
 * loads city list data into two loaders and, after a delay, routes to the login screen and closes
 * itself. Each permission request starts inside the callback of the one before it, so the dialogs
 * appear one at a time. Every subscription opened along the way goes into one list, so onDestroy
 * can cancel whatever is still pending.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/logis_app/SplashActivity") public class SplashActivity extends MBaseActivity {
  /**
   * Delay in milliseconds between the city data loads and the jump to login. Because the field is
   * static, a change here affects every later splash.
   */
  public static int splashDelay = 1000;
  /**
   * Holds every subscription opened by the permission chain and by the timer, so leaving the
   * screen early cancels them all.
   */
  private List<Disposable> disposables = new ArrayList<>();

  @Override public void initPresenter() {

  }

  @Override protected void initView(Bundle savedInstanceState) {
    // The permission chain starts here, once the layout has been set up by the base class.
    requestPermissions();
  }

  @Override protected void initData(Bundle savedInstanceState) {

  }

  @Override protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_splash;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Only live subscriptions are disposed; null or finished ones are skipped. For example, if the
    // user leaves during the 1000 ms wait, the timer is disposed and login is never opened.
    for (Disposable disposable : disposables) {
      if (disposable != null && !disposable.isDisposed()) {
        disposable.dispose();
      }
    }
  }

  // Requests storage, location and camera permissions one after another, then moves on regardless of the result
  private void requestPermissions() {
    // One RxPermissions instance, bound to this activity, serves all three requests.
    final RxPermissions permissions = new RxPermissions(this);
    disposables.add(permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
      @Override public void accept(Boolean aBoolean) throws Exception {
        // Location is asked only after the storage request has emitted, whether it was granted or
        // denied.
        disposables.add(
            permissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                  @Override public void accept(Boolean aBoolean) throws Exception {
                    disposables.add(
                        permissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                          @Override public void accept(Boolean aBoolean) throws Exception {
                            // Reached once the camera request emits any result, so a denial in any
                            // group still leads on to login.
                            navigateToLogin();
                          }
                        }));
                  }
                }));
      }
    }));
  }

  private void navigateToLogin() {
    // Two city loaders from different packages both load their data with this activity as context
    // before the timer starts.
    CityListLoader.getInstance().loadCityData(this);
    com.lljjcodercmbc.style.citylist.utils.CityListLoader.getInstance().loadCityData(this);
    // The timer emits once after splashDelay. Results are observed on the main thread because
    // navigation and finish must run on the UI thread.
    Observable.timer(splashDelay, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
          @Override public void onSubscribe(Disposable d) {
            // The timer's Disposable is captured here because subscribing with an Observer returns
            // nothing to store.
            disposables.add(d);
          }

          @Override public void onNext(@NonNull Object o) {
            ARouter.getInstance().build("/logis_app/LoginActivity").navigation();
            // finish removes the splash from the back stack, so pressing Back on the login screen
            // does not return here.
            finish();
          }

          @Override public void onError(@NonNull Throwable e) {

          }

          @Override public void onComplete() {

          }
        });
  }
}
