/*
 * Tracks RxJava subscriptions across view binding. The b override taking a view sets attached, and
 * on its first call only it runs onViewAttached, sending new subscriptions to a first-bind
 * composite. The no-argument b override clears the per-binding composite and attached. onDestroy
 * clears the first-bind composite, so first-bind work outlives rebinds.
 */
package com.talrilio.weather360.ui.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseRxPresenter<V> extends c.c_2<V> {
  private boolean firstBind = true;
  private boolean attached = false;
  private boolean inFirstBind = false;
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  private final CompositeSubscription firstBindSubscriptions = new CompositeSubscription();

  /**
   * Keeps the subscription until the view detaches; one made in onViewAttached, which does not run
   * again on a rebind, is kept until the presenter is destroyed.
   */
  protected void addSubscription(Subscription subscription) {
    (inFirstBind ? firstBindSubscriptions : subscriptions).add(subscription);
  }

  protected void unsubscribe(Subscription subscription) {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  @Override public void b() {
    super.b();
    subscriptions.clear();
    attached = false;
  }

  /**
   * inFirstBind is reset in finally, so a throwing onViewAttached cannot send later subscriptions
   * to the long-lived composite.
   */
  @Override public void b(V view) {
    super.b(view);
    attached = true;
    if (firstBind) {
      firstBind = false;
      inFirstBind = true;
      try {
        onViewAttached(view);
      } finally {
        inFirstBind = false;
      }
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    firstBindSubscriptions.clear();
  }

  protected void onViewAttached(V view) {
  }

  /**
   * Reports false after the no-argument b until the next b with a view, whatever the base returns.
   */
  @Override public boolean c() {
    return attached && super.c();
  }
}
